/*
 * Abstract base for the public SDK entry point. It implements the activity, fragment and view
 * auto-track interfaces by handing each call to one of three forwarding objects, and it answers
 * event-type switches from the configuration held by HinaContext. Every other IHinaCloudCoreApi
 * method is left for concrete subclasses to supply.
 */
package com.zennotec.analytics.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.core.config.IAutoTrackConfigActivity;
import com.zennotec.analytics.core.config.IAutoTrackConfigFragment;
import com.zennotec.analytics.core.config.IAutoTrackConfigView;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseHinaCloudSDK implements IHinaCloudCoreApi, IAutoTrackConfigActivity, IAutoTrackConfigFragment, IAutoTrackConfigView {
    /**
     * The three delegates are created with each instance and never reassigned. The shown
     * forwarders keep no fields of their own.
     */
    private final IAutoTrackConfigActivity mAutoTrackConfigActivityApi = new AutoTrackConfigActivityApi();
    private final IAutoTrackConfigFragment mAutoTrackConfigFragmentApi = new AutoTrackConfigFragmentApi();
    private final IAutoTrackConfigView mAutoTrackConfigViewApi = new AutoTrackConfigViewApi();

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        mAutoTrackConfigActivityApi.ignoreAutoTrackActivities(activitiesList);
    }

    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {
        mAutoTrackConfigActivityApi.resumeAutoTrackActivities(activitiesList);
    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {
        mAutoTrackConfigActivityApi.ignoreAutoTrackActivity(activity);
    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {
        mAutoTrackConfigActivityApi.resumeAutoTrackActivity(activity);
    }

    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        return mAutoTrackConfigActivityApi.isActivityAutoTrackAppViewScreenIgnored(activity);
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        return mAutoTrackConfigActivityApi.isActivityAutoTrackAppClickIgnored(activity);
    }

    @Override
    public void trackFragmentAppViewScreen() {
        mAutoTrackConfigFragmentApi.trackFragmentAppViewScreen();
    }

    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        return mAutoTrackConfigFragmentApi.isTrackFragmentAppViewScreenEnabled();
    }

    @Override
    public void enableAutoTrackFragment(Class<?> fragment) {
        mAutoTrackConfigFragmentApi.enableAutoTrackFragment(fragment);
    }

    @Override
    public void enableAutoTrackFragments(List<Class<?>> fragmentsList) {
        mAutoTrackConfigFragmentApi.enableAutoTrackFragments(fragmentsList);
    }

    @Override
    public boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment) {
        return mAutoTrackConfigFragmentApi.isFragmentAutoTrackAppViewScreen(fragment);
    }

    @Override
    public void ignoreAutoTrackFragments(List<Class<?>> fragmentsList) {
        mAutoTrackConfigFragmentApi.ignoreAutoTrackFragments(fragmentsList);
    }

    @Override
    public void ignoreAutoTrackFragment(Class<?> fragment) {
        mAutoTrackConfigFragmentApi.ignoreAutoTrackFragment(fragment);
    }

    @Override
    public void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentsList) {
        mAutoTrackConfigFragmentApi.resumeIgnoredAutoTrackFragments(fragmentsList);
    }

    @Override
    public void resumeIgnoredAutoTrackFragment(Class<?> fragment) {
        mAutoTrackConfigFragmentApi.resumeIgnoredAutoTrackFragment(fragment);
    }

    @Override
    public void setViewId(View view, String viewId) {
        mAutoTrackConfigViewApi.setViewId(view, viewId);
    }

    /**
     * The parameter is named view but is a Dialog, so the delegate's Dialog overload is chosen.
     */
    @Override
    public void setViewId(Dialog view, String viewId) {
        mAutoTrackConfigViewApi.setViewId(view, viewId);
    }

    /**
     * Because viewHolder's static type is Object, the delegate's Object overload is selected at
     * compile time even when a View or Dialog reaches this method.
     */
    @Override
    public void setViewId(Object viewHolder, String viewId) {
        mAutoTrackConfigViewApi.setViewId(viewHolder, viewId);
    }

    @Override
    public void setViewActivity(View view, Activity activity) {
        mAutoTrackConfigViewApi.setViewActivity(view, activity);
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {
        mAutoTrackConfigViewApi.setViewFragmentName(view, fragmentName);
    }

    @Override
    public void ignoreView(View view) {
        mAutoTrackConfigViewApi.ignoreView(view);
    }

    @Override
    public void ignoreView(View view, boolean ignore) {
        mAutoTrackConfigViewApi.ignoreView(view, ignore);
    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {
        mAutoTrackConfigViewApi.setViewProperties(view, properties);
    }

    @Override
    public List<Class<?>> getIgnoredViewTypeList() {
        return mAutoTrackConfigViewApi.getIgnoredViewTypeList();
    }

    @Override
    public void ignoreViewType(Class<?> viewType) {
        mAutoTrackConfigViewApi.ignoreViewType(viewType);
    }

    @Override
    public void enableAutoTrackEventType(int eventType) {
        // When getHinaConfig returns null, the request is dropped without any error.
        if (HinaContext.getInstance().getHinaConfig() != null) {
            HinaContext.getInstance().getHinaConfig().enableAutoTrackEventType(eventType);
        }
    }

    @Override
    public void disableAutoTrackEventType(int eventType) {
        // A null config drops the request here as well.
        if (HinaContext.getInstance().getHinaConfig() != null) {
            HinaContext.getInstance().getHinaConfig().disableAutoTrackEventType(eventType);
        }
    }

    @Override
    public boolean isAutoTrackEnabled() {
        // A missing config reports auto-track as off.
        if (HinaContext.getInstance().getHinaConfig() != null) {
            return HinaContext.getInstance().getHinaConfig().isAutoTrackEnabled();
        }
        return false;
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        // When getHinaConfig is null, this returns true for any eventType. For example, with no
        // config, eventType 1 counts as ignored, which agrees with isAutoTrackEnabled returning
        // false.
        if (HinaContext.getInstance().getHinaConfig() != null) {
            return HinaContext.getInstance().getHinaConfig().isAutoTrackEventTypeIgnored(eventType);
        }
        return true;
    }
}
