package com.zennotec.analytics.core.config;

import java.util.List;

/**
 * Contract for excluding Activity classes from auto-tracking; the two query methods split the
 * ignore check into page-view and click events, so one ignore setting may affect either kind.
 */
public interface IAutoTrackConfigActivity {

    /**
     * 忽略自动采集的 Activity
     * @param activity 这个 Activity 可能需要忽略
     */
    void ignoreAutoTrackActivity(Class<?> activity);

    /**
     * 解除忽略自动采集的 Activity
     * @param activity 这个 Activity 可能需要解除忽略
     */
    void resumeAutoTrackActivity(Class<?> activity);

    /**
     * 忽略自动采集的 Activity
     * @param activitiesList 这些 Activity 可能需要忽略
     */
    void ignoreAutoTrackActivities(List<Class<?>> activitiesList);

    /**
     * 解除忽略自动采集的 Activity
     * @param activitiesList 这些 Activity 可能需要解除忽略
     */
    void resumeAutoTrackActivities(List<Class<?>> activitiesList);

    /**
     * 判断这个 Activity 的 ViewScreen 事件是不是关闭了
     * @param activity 需要确定的 Activity
     * @return 是否被忽略
     */
    boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity);

    /**
     * 判断这个 Activity 的 Click 事件是不是关闭了
     * @param activity 需要确定的 Activity
     * @return 是否被忽略
     */
    boolean isActivityAutoTrackAppClickIgnored(Class<?> activity);
}
