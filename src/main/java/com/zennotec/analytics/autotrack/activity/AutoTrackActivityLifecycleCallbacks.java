/*
 * Routes activity lifecycle callbacks to AutoTrackHelper. A start calls trackAppStart, a stop
 * calls trackAppEnd, and a resume calls trackAppResume and then trackViewScreen unless
 * HinaCloudSDK ignores that activity class. Each forward is wrapped so a tracking exception is
 * logged rather than thrown into the host's lifecycle. The created, paused, save-state and
 * destroyed callbacks do nothing.
 */
package com.zennotec.analytics.autotrack.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.autotrack.AutoTrackHelper;
import com.zennotec.analytics.common.utils.LogUtils;

/**
 * Drives H_AppStart (activity started), H_AppEnd (activity stopped) and H_AppViewScreen
 * (activity resumed) through the helper, which applies the config switches.
 */
public class AutoTrackActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * One helper receives every event, so all activities share its state.
     */
    private final AutoTrackHelper mAutoTrackHelper;

    public AutoTrackActivityLifecycleCallbacks(AutoTrackHelper autoTrackHelper) {
        this.mAutoTrackHelper = autoTrackHelper;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Catching here keeps a tracking failure from breaking the activity's start.
        try {
            mAutoTrackHelper.trackAppStart(activity);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            mAutoTrackHelper.trackAppResume(activity);
            // The ignore check only skips the screen-view event; trackAppResume above still runs
            // for ignored classes.
            if (!HinaCloudSDK.getInstance().isActivityAutoTrackAppViewScreenIgnored(activity.getClass())) {
                mAutoTrackHelper.trackViewScreen(activity);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // Any exception is logged and swallowed, as in the other callbacks.
            mAutoTrackHelper.trackAppEnd(activity);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
