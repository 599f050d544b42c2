/*
 * Shows a confirmation dialog. The constructor inflates hm_dialog_ensure and puts the given text
 * in tvContent. It wires tvCancel to dismiss, and tvSure to dismiss and then run the caller's
 * listener. show() centres the window and fixes its size at 247x134 dp converted to pixels, and it
 * does so only after super.show().
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

public class EnsureDialog extends Dialog {

    public EnsureDialog(@NonNull Context context, String content, View.OnClickListener sureClick) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.hm_dialog_ensure, null,false);
        setContentView(view);
        TextView  contentView = (TextView) (view.findViewById(R.id.tvContent));
        contentView.setText(content);
        // Looked up through the dialog rather than through view; this works because setContentView
        // has already attached the inflated layout.
        TextView cancel = findViewById(R.id.tvCancel);
        TextView sure = findViewById(R.id.tvSure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                // Dismisses before calling the caller's listener, so the listener runs with the
                // dialog already closing; the click is then reported to the tracking hook.
                dismiss();
                sureClick.onClick(view);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void show() {
        // The window is adjusted after super.show(). If getWindow() returns null, the
        // NullPointerException is caught and printed, and the dialog stays at its default size and
        // position.
        super.show();
        try {
            // 设置布局水平和垂直方向对齐
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = HmVirtualDeviceUtils.dp2px(247,getContext());
            params.height = HmVirtualDeviceUtils.dp2px(134,getContext());
            getWindow().setAttributes(params);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
