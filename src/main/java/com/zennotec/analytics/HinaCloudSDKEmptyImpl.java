/*
 * Subclass of HinaCloudSDK in which every override has an empty body or returns a constant, so
 * calling any method on an instance records nothing, sends nothing and stores nothing. Boolean
 * queries all answer false, and the object-returning getters (getPresetProperties, getUserUId,
 * getIgnoredViewTypeList, getDeviceUId) answer null, so callers that use those results must check
 * for null. No fields exist, so the order of calls makes no difference and repeated calls give the
 * same results.
 */
package com.zennotec.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * SDK 的空实现类
 */
public class HinaCloudSDKEmptyImpl extends HinaCloudSDK {

    @Override
    public void trackViewScreen(Activity activity) {

    }

    @Override
    public void trackViewScreen(Object object) {

    }


    @Override
    public void enableAutoTrackFragment(Class<?> fragment) {

    }

    @Override
    public void enableAutoTrackFragments(List<Class<?>> fragmentList) {

    }

    @Override
    public void trackFragmentAppViewScreen() {

    }

    /**
     * Always false, so every fragment class is reported as not auto-tracked, even one just passed
     * to enableAutoTrackFragment.
     */
    @Override
    public boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment) {
        return false;
    }

    @Override
    public void ignoreAutoTrackFragment(Class<?> fragment) {

    }


    @Override
    public void ignoreAutoTrackFragments(List<Class<?>> fragmentList) {

    }

    @Override
    public void resumeIgnoredAutoTrackFragment(Class<?> fragment) {

    }

    @Override
    public void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentList) {

    }

    /**
     * False matches the no-op trackFragmentAppViewScreen above, since nothing turns fragment
     * tracking on.
     */
    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        return false;
    }

    @Override
    public void track(String eventName, String eventId, JSONObject properties) {

    }

    @Override
    public void track(String eventName) {

    }

    @Override
    public void track(String eventName, JSONObject properties) {

    }

    @Override
    public void trackViewAppClick(View view) {

    }

    @Override
    public void trackViewAppClick(View view, JSONObject properties) {

    }

    @Override
    public void disableAutoTrackEventType(int eventType) {

    }

    @Override
    public void enableAutoTrackEventType(int eventType) {

    }

    /**
     * False for every state, and enableAutoTrackEventType never changes that.
     */
    @Override
    public boolean isAutoTrackEnabled() {
        return false;
    }

    /**
     * Returns false for any eventType, so no type is reported as ignored even though
     * isAutoTrackEnabled also reports false; code that checks only this method will see every type
     * as allowed.
     */
    @Override
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        return false;
    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {

    }

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {

    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {

    }

    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {

    }

    /**
     * Both activity checks return false for any class, including null, so ignoreAutoTrackActivity
     * has no visible effect here.
     */
    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> aClass) {
        return false;
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> aClass) {
        return false;
    }

    @Override
    public void enableTrackScreenOrientation(boolean enable) {

    }

    @Override
    public void stopTrackScreenOrientation() {

    }

    @Override
    public void resumeTrackScreenOrientation() {

    }


    /**
     * Nothing is queued by track or the user methods, so there is nothing to send.
     */
    @Override
    public void flush() {

    }


    @Override
    public void trackTimerStart(String eventName) {

    }

    @Override
    public void trackTimerEnd(String eventName, JSONObject properties) {

    }

    @Override
    public void trackTimerPause(String eventName) {

    }

    @Override
    public void trackTimerResume(String eventName) {

    }

    @Override
    public void clearTrackTimer() {

    }

    @Override
    public void userSet(JSONObject properties) {

    }

    @Override
    public void userSet(String property, Object value) {

    }

    @Override
    public void userSetOnce(JSONObject properties) {

    }

    @Override
    public void userSetOnce(String property, Object value) {

    }

    @Override
    public void userAdd(Map<String, ? extends Number> properties) {

    }

    @Override
    public void userAdd(String name, Number value) {

    }

    @Override
    public void userAdd(JSONObject properties) {

    }

    @Override
    public void userAppend(String name, Set<String> values) {

    }

    @Override
    public void userAppend(String name, String values) {

    }

    @Override
    public void userAppend(JSONObject properties) {

    }

    @Override
    public void userUnset(String property) {

    }

    @Override
    public void userDelete() {

    }

    /**
     * Returns null rather than an empty JSONObject, so reading a property from the result without
     * a null check throws NullPointerException.
     */
    @Override
    public JSONObject getPresetProperties() {
        return null;
    }

    /**
     * Null for any prior setUserUId call, since the id passed there is discarded.
     */
    @Override
    public String getUserUId() {
        return null;
    }

    @Override
    public void setFlushInterval(int flushInterval) {

    }

    @Override
    public void setViewId(View view, String viewId) {

    }

    @Override
    public void setViewId(Dialog dialog, String viewId) {

    }


    @Override
    public void setViewId(Object object, String viewId) {

    }

    @Override
    public void setViewActivity(View view, Activity activity) {

    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {

    }

    @Override
    public void ignoreView(View view, boolean isIgnore) {

    }

    @Override
    public void ignoreView(View view) {

    }

    @Override
    public void ignoreViewType(Class<?> aClass) {

    }

    /**
     * Null rather than an empty list, so iterating the result directly throws
     * NullPointerException.
     */
    @Override
    public List<Class<?>> getIgnoredViewTypeList() {
        return null;
    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {

    }

    /**
     * Neither this nor disableSDK changes any state, and no method here checks such a flag.
     */
    @Override
    public void enableSDK() {

    }

    @Override
    public void disableSDK() {

    }

    @Override
    public void setServerUrl(String serverUrl) {

    }

    @Override
    public void setFlushPendSize(int flushPendSize) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void cleanUserUId() {

    }

    /**
     * Null even after setDeviceUId, since that call keeps nothing.
     */
    @Override
    public String getDeviceUId() {
        return null;
    }

    @Override
    public void setDeviceUId(String deviceId) {

    }

    @Override
    public void setUserUId(String newDistinctId) {

    }

    @Override
    public void setUserUId(String newDistinctId, JSONObject originalLoginProperties) {

    }

    @Override
    public void setGPSLocation(double latitude, double longitude, String coordinate) {

    }

    @Override
    public void setGPSLocation(double latitude, double longitude) {

    }

    @Override
    public void clearGPSLocation() {

    }

    @Override
    public void setFlushNetworkPolicy(int networkTypePolicy) {

    }

    @Override
    public void setFirstDay() {

    }

    /**
     * False for any time value, including after setFirstDay.
     */
    @Override
    public boolean isFirstDay(long time) {
        return false;
    }

    @Override
    public void setPushUId(String registrationId, String token) {

    }

    @Override
    public void unsetPushUId(String token) {

    }

    /**
     * The argument is ignored and never called back.
     */
    @Override
    public void registerCommonProperties(ICommonProperties properties) {

    }
}
