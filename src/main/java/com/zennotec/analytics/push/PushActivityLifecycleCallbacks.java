/*
 * Lifecycle listener whose only work happens at activity creation. There, the activity's launch
 * intent is handed to PushTrackHelper.trackJPushOpenActivity.
 */
package com.zennotec.analytics.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennotec.analytics.common.utils.LogUtils;

/**
 * Tracks H_AppPushClick for an activity opened from a JPush notification (the notification data
 * arrives in the launch intent).
 */
class PushActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // Exceptions are only logged, so a tracking failure does not break the activity's
            // creation.
            PushTrackHelper.trackJPushOpenActivity(activity.getIntent());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * The remaining callbacks do nothing; only creation is tracked.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
