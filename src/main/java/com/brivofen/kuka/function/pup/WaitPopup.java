/*
 * Shows how many people are queued ahead and keeps the count fresh by asking the view model for
 * the count of the given queue type. The request is made at once and then every five seconds on a
 * Timer thread. Results arrive through refreshWaitPeopleNumEvent, observed with the hosting
 * activity as lifecycle owner, and overwrite the label. The back button leaves the queue through
 * cutQueueNum, stops the timer and then calls OnBackClick.
 */
package com.brivofen.kuka.function.pup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.model.HomePageViwModel;

import java.util.Timer;
import java.util.TimerTask;

public class WaitPopup extends CenterPopupView {
    private Timer timer;
    private TextView waitNumView;
    private OnBackClick backBlock;
    int waitNum;
    int type;
    HomePageViwModel viewModel;

    /**
     * Runs on the Timer's background thread, not the UI thread, so getQueueNum is called from that
     * thread.
     */
    private void refreshWaitNum(){
        viewModel.getQueueNum(type);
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
        // This shows the waitNum value from when the popup was built; each later result of
        // getQueueNum replaces it.
        waitNumView.setText("前方排队人数"+waitNum+"人");
        // The cast succeeds because the public constructor takes a FragmentActivity, which is a
        // LifecycleOwner. A popup whose context is not a LifecycleOwner fails here with a
        // ClassCastException.
        viewModel.refreshWaitPeopleNumEvent.observe((LifecycleOwner) getContext(), num -> waitNumView.setText("前方排队人数"+num+"人"));

        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            viewModel.cutQueueNum(type);
            // Setting timer to null after cancel means a repeated back tap skips the cancel.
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
     * Passes a null context and leaves viewModel null, so initPopupContent needs the public
     * constructor.
     */
    protected WaitPopup() {
        super(null);
    }

    public WaitPopup(@NonNull FragmentActivity activity, HomePageViwModel viewModel, int type, int waitNum, OnBackClick backBlock) {
        super(activity);
        this.viewModel = viewModel;
        this.type = type;
        this.waitNum = waitNum;
        this.backBlock = backBlock;
    }

    public interface OnBackClick{
        void onClick();
    }
}
