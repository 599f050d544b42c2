/*
 * Shows a count of people queued ahead, fixed at construction, and a back button. A Timer calls
 * refreshWaitNum at once and then every five seconds, but refreshWaitNum has an empty body, so the
 * label keeps the waitNum it was built with. Back dismisses, cancels the timer and then calls
 * OnBackClick.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.util.Timer;
import java.util.TimerTask;

public class WaitPopup1 extends CenterPopupView {
    private Timer timer;
    private TextView waitNumView;
    private OnBackClick backBlock;
    int waitNum;
    private void refreshWaitNum(){

    }
    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                refreshWaitNum();
            }
        }, 0 , 5000);


        waitNumView=findViewById(R.id.wait_num_tv);
        // The text comes only from the constructor's waitNum. Nothing in this class writes the
        // label again.
        waitNumView.setText("前方排队人数"+waitNum+"人");

        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            // Setting timer to null after cancel means a repeated tap does not try to cancel
            // again.
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
            backBlock.onClick();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_wait_popup;
    }

    /**
     * Protected no-argument constructor. It passes a null context and leaves backBlock null.
     */
    protected WaitPopup1() {
        super(null);
    }

    public WaitPopup1(@NonNull Context context, int waitNum, OnBackClick backBlock) {
        super(context);
        this.waitNum = waitNum;
        this.backBlock = backBlock;
    }

    public interface OnBackClick{
        void onClick();
    }
}
