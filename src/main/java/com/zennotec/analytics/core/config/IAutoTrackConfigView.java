package com.zennotec.analytics.core.config;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.List;

import org.json.JSONObject;

/**
 * Contract for tagging views, dialogs and arbitrary objects with identifiers, owning Activity,
 * Fragment name and extra properties, and for excluding single views or whole view types from
 * click tracking.
 */
public interface IAutoTrackConfigView {

    /**
     * 为某个对象设置一个唯一键
     *
     * @param alias     需要设置的对象
     * @param viewId 确定在这个 alias 里唯一的字符串
     */
    void setViewId(Object alias, String viewId);

    /**
     * 为某个 View 设置一个唯一键
     *
     * @param view     需要设置的 View
     * @param viewId 确定在这个 view 里唯一的字符串
     */
    void setViewId(View view, String viewId);

    /**
     * 为某个 Dialog 设置一个唯一键
     *
     * @param dialog      需要设置的 Dialog
     * @param viewId 确定在这个 dialog 里唯一的字符串
     */
    void setViewId(Dialog dialog, String viewId);

    /**
     * 给某个 View 设置从属的 Activity
     *
     * @param view     需要设置的 View
     * @param activity 设置的哪个 Activity 的一部分
     */
    void setViewActivity(View view, Activity activity);

    /**
     * 给某个 View 设置从属的 Fragment 名称
     *
     * @param view     需要设置的 View
     * @param fragmentName 设置的哪个 Fragment 名称 的一部分
     */
    void setViewFragmentName(View view, String fragmentName);

    /**
     * 忽略某个 View
     *
     * @param ignoredView 需要忽略的 View
     */
    void ignoreView(View ignoredView);

    /**
     * 忽略某个 View 中的 AppClick 事件
     *
     * @param ignoredView 需要忽略的 View
     * @param ignoreClick 是否忽略
     */
    void ignoreView(View ignoredView, boolean ignoreClick);

    /**
     * 忽略某一类 View 在 AppClick 时事件
     *
     * @param viewType 需要忽略的 View 类型
     */
    void ignoreViewType(Class<?> viewType);

    /**
     * 获得那些忽略 AppClick 采集的 View 类
     *
     * @return 需要被忽略 AppClick 的 View 类
     */
    List<Class<?>> getIgnoredViewTypeList();

    /**
     * 为某个 View 设置 property
     *
     * @param view       需要设置的 View
     * @param properties 给这个 View 设置的 properties 属性
     */
    void setViewProperties(View view, JSONObject properties);

}
