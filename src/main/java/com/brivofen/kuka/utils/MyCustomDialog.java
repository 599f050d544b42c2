/*
 * Builds and immediately shows an AlertDialog with a title, a message and a single confirm button.
 * Pressing the button calls the caller's ClickInDialog1 with the dialog and then reports the click
 * to an analytics hook. The builder uses the given context, so that context must be able to show
 * windows, which usually means an Activity.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

public class MyCustomDialog {



    public static void showAlertDialog(Context context, String title, String message, final  ClickInDialog1 clickInDialog1
                                        ){


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The caller's callback runs before the click is tracked.
                clickInDialog1.onClickPositive(dialog);
                ViewClickHookAop.trackDialog(dialog, which);
            }
        });


        // 创建AlertDialog对象
        AlertDialog alertDialog = builder.create();

        // 显示对话框
        alertDialog.show();


    }



    /**
     * Callback for the confirm button. It receives the dialog so the caller can dismiss it or read
     * from it.
     */
    public interface ClickInDialog1 {
        void  onClickPositive(DialogInterface dialog);
    }






}
