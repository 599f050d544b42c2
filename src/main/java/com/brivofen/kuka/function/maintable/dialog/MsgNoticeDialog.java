/*
 * Shows a notice dialog in a transparent style, with a text body, a close area and a confirm
 * button. Set the text with setMessage and the confirm callback with setYesOnclickListener before
 * the dialog is first shown, because onCreate reads both when it builds the view. Taps on either
 * control are also passed to the click-tracking hook.
 */
package com.brivofen.kuka.function.maintable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;

/**
 * 公告通知弹窗
 */
public class MsgNoticeDialog extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    /**
     * Read once in onCreate, so a later setMessage does not change a dialog that is already built.
     */
    private String contentStr="";

    public MsgNoticeDialog(Context context) {
        super(context, R.style.trans_dialog_style);
    }

    public void setYesOnclickListener(MsgNoticeDialog.onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_notice);
        RelativeLayout rlCancel = findViewById(R.id.rl_cancel_msgnotice);
        rlCancel.setOnClickListener(v -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });

        TextView contents= findViewById(R.id.tv_content_msgnotice);
        if(contentStr!=null){
            contents.setText(contentStr);
        }

        View confirmtxt = findViewById(R.id.text_confirm_msgnotice);
        // With no listener set, a tap is only tracked and the dialog stays open; with a listener
        // it dismisses first and then calls back.
        confirmtxt.setOnClickListener(v->{
            if (yesOnclickListener != null) {
                dismiss();
                yesOnclickListener.onYesClick();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }


    /**
     * 设置通知内容，null 时保留原内容
     */
    public void setMessage(String content) {
        if(content!=null){
            this.contentStr=content;
        }
    }


    public interface onYesOnclickListener {
        public void onYesClick();
    }


}
