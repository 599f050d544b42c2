/*
 * Shows a centered waiting popup with a queue position and a spinning image. The position comes
 * from the constructor and can later be replaced through updateWaitText. initPopupContent builds a
 * two-second linear rotation that repeats without end, and the window attach and detach overrides
 * restart or cancel that same animator, so it runs only while the popup is attached. The back
 * button dismisses, stops the spin and hands control to the caller's OnBackClick.
 */
package com.brivofen.kuka.function.pup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class HmWaitPopup extends CenterPopupView {
    String time;
    private TextView waitNumView;
    private ImageView imageView;
    private OnBackClick backBlock;
    int num;
    private ObjectAnimator rotation;

    public HmWaitPopup(@NonNull Activity activity,String time,int num,OnBackClick backBlock) {
        super(activity);
        this.num=num;
        this.time=time;
        this.backBlock=backBlock;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        waitNumView=findViewById(R.id.wait_num_tv);
        waitNumView.setText("排"+num+"位");
        imageView=findViewById(R.id.wait_img);
        // rotation is assigned only here, so the attach and detach overrides find it null and do
        // nothing before initPopupContent has run.
        rotation = ObjectAnimator.ofFloat(
                imageView, "rotation", 0f, 360f);
        rotation.setDuration(2000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();

        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            rotation.cancel();
            backBlock.onClick();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    /**
     * Must be called after initPopupContent, because waitNumView is only assigned there. It takes
     * text rather than an int, so the caller decides how the position is formatted.
     */
    public void updateWaitText(String txt) {
        waitNumView.setText("排"+txt+"位");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check prevents a second start when initPopupContent has already started
        // the animator before the view was attached.
        if (rotation != null && !rotation.isStarted()) {
            rotation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotation != null) {
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_wait_popup;
    }

    public interface OnBackClick{
        void onClick();
    }
}
