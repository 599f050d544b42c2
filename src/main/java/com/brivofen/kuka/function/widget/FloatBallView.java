/*
 * A vertical LinearLayout that inflates the float-ball layout into itself, spins the ball image
 * without end and shows a scrolling text line. Taps anywhere on the ball area go to an optional
 * OnFloatBallClickListener and are then reported to the tracking hook.
 */
package com.brivofen.kuka.function.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;

public class FloatBallView extends LinearLayout{

    private MarqueeTextView marqueeTextView;
    /**
     * Optional; while it is null, a tap is only tracked.
     */
    private OnFloatBallClickListener floatBallClickListener;

    public void setOnFloatBallClickListener(OnFloatBallClickListener floatBallClickListener) {
        this.floatBallClickListener = floatBallClickListener;
    }

    /**
     * Only the XML inflation constructor exists, so the view can be created from layouts but has
     * no code-only constructor.
     */
    public FloatBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setMarqueeText(String businessText) {
        marqueeTextView.setText(businessText);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's children are added straight into this view and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_float_ball,this,true);
        RelativeLayout rlFloatBall = view.findViewById(R.id.rl_float_ball);
        View ivFloatBall = view.findViewById(R.id.iv_float_ball);
        marqueeTextView = view.findViewById(R.id.tv_marquee);
        initFloatBall(ivFloatBall);
        rlFloatBall.setOnClickListener(new OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                // The listener may be set later or never, and this null check covers both cases.
                if (floatBallClickListener != null) {
                    floatBallClickListener.onFloatBallClick();
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        setOrientation(VERTICAL);
    }

    private void initFloatBall(View ivFloatBall) {
        // One full turn every 10000 ms, repeated forever. A null interpolator gives linear timing,
        // so the speed stays constant at 36 degrees per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivFloatBall,"rotation",0,360);

        animator.setDuration(10000);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setInterpolator(null);
        animator.start();
    }
}
