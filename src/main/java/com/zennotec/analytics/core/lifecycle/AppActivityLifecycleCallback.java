/*
 * Keeps a count of started activities so it can tell when the whole app moves between foreground
 * and background, and reacts to those two edges only. The first start (count 0 to 1) calls
 * onForeground and the last stop (count 1 to 0) calls onBackground. For example, A starts (1), B
 * starts (2), A stops (1) and B stops (0), which gives one foreground and one background call. On
 * background it pauses the event timers and stops screen-orientation tracking if the listener is
 * enabled. On the next foreground it restarts that tracking only if it was stopped there.
 */
package com.zennotec.analytics.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.timer.EventTimerManager;

public class AppActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onStart and onStop; the post-increment and pre-decrement
     * compare against the value that crosses zero.
     */
    private int mActivityCount = 0;
    /**
     * False until the first foreground, so the app's first launch never tries to resume
     * orientation tracking.
     */
    private boolean resumeFromBackground = false;
    /**
     * Set by onBackground: true only when it stopped an enabled orientation listener, telling the
     * next onForeground to restart it.
     */
    private boolean mIsResumeScreenOrientation = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mActivityCount++ == 0) {
            onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mActivityCount == 0) {
            onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void onForeground() {
        try {
            EventTimerManager.getInstance().appBecomeActive();

            if(resumeFromBackground && mIsResumeScreenOrientation) {
                HinaContext.getInstance().resumeTrackScreenOrientation();
            }
            resumeFromBackground = true;
        }catch (Exception e){
            LogUtils.printStackTrace(e);
        }
    }

    private void onBackground() {
        try {
            EventTimerManager.getInstance().appEnterBackground();

            // With no listener, or a disabled one, nothing is stopped, and the flag is cleared so
            // the next foreground does not resume tracking.
            if(HinaContext.getInstance().getScreenOrientationEventListener() == null ||
                    !HinaContext.getInstance().getScreenOrientationEventListener().isEnableState()) {
                mIsResumeScreenOrientation = false;
                return;
            }
            HinaContext.getInstance().stopTrackScreenOrientation();
            mIsResumeScreenOrientation = true;
        }catch (Exception e){
            LogUtils.printStackTrace(e);
        }
    }
}
