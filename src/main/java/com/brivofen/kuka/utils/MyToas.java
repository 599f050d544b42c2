/*
 * Shows a centred toast built from the toast_dialog layout, using the context stored in
 * ContextUtils, so saveCurrentContext must have run first. TYPE chooses the icon: 1 shows the
 * success icon, 2 and 3 both show the error icon, and any other value hides it. The short helpers
 * fix the duration to LENGTH_SHORT and pass types 0 to 3. Any exception while inflating or showing
 * is printed, and no toast appears.
 */
package com.brivofen.kuka.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.kuka.R;

public class MyToas {


    public static void show(String message, int TYPE, int duration) {
        try {
            View view = LayoutInflater.from(ContextUtils.getSharedContext()).inflate(R.layout.toast_dialog, null);
            TextView textView = view.findViewById(R.id.tv_message);
            textView.setText(message);

            ImageView imageView = view.findViewById(R.id.iv_icon);
            if (TYPE == 1) {
                //成功
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_success);
            } else if (TYPE == 2) {
                //错误
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_error);
            } else if (TYPE == 3) {
                //提示
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_error);
            } else {
                //正常
                imageView.setVisibility(View.GONE);
                // The icon is still assigned here, but GONE keeps it from taking space or showing.
                imageView.setImageResource(R.drawable.icon_error);
            }

            Toast toast = new Toast(ContextUtils.getSharedContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 falls into the last branch, so the message appears without an icon.
     */
    public static void showShort(String message) {
        show(message, 0, Toast.LENGTH_SHORT);
    }

    public static void showShortSuccess(String message) {
        show(message, 1, Toast.LENGTH_SHORT);
    }


    public static void showShortError(String message) {
        show(message, 2, Toast.LENGTH_SHORT);
    }

    public static void showShortInfo(String message) {
        show(message, 3, Toast.LENGTH_SHORT);
    }

}
