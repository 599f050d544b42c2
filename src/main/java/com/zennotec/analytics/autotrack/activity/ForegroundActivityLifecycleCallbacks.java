/*
 * Forwards the create, resume and pause activity callbacks to the ForegroundPageUtils singleton
 * and ignores start, stop, save-state and destroy. ForegroundPageUtils can only know the front
 * activity once this object is registered with the Application, and AutoTrackViewUtils.getTabView
 * reads that activity when it looks up TabHost tabs.
 */
package com.zennotec.analytics.autotrack.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennotec.analytics.autotrack.utils.ForegroundPageUtils;

/**
 * Keeps ForegroundPageUtils pointed at the activity in front.
 */
public class ForegroundActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ForegroundPageUtils.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause are the two events that mark an activity entering and leaving the
        // front.
        ForegroundPageUtils.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ForegroundPageUtils.getInstance().onActivityPaused(activity);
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
