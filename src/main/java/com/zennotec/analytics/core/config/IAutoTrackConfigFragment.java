/*
 * Declarations only, with no behaviour here: an implementation decides per Fragment class whether
 * a page-view event is tracked, and the resume methods undo an earlier ignore for the given
 * classes.
 */
package com.zennotec.analytics.core.config;

import java.util.List;

/**
 * Contract for the page-view auto-tracking of Fragments: switched on as a whole, optionally
 * limited to listed Fragment classes, with an ignore list on top.
 */
public interface IAutoTrackConfigFragment {

    /**
     * 开启 Fragment 的页面浏览自动采集
     */
    void trackFragmentAppViewScreen();

    boolean isTrackFragmentAppViewScreenEnabled();

    /**
     * 只采集指定的 Fragment
     */
    void enableAutoTrackFragment(Class<?> fragment);

    /**
     * List form of enableAutoTrackFragment.
     */
    void enableAutoTrackFragments(List<Class<?>> fragmentsList);

    /**
     * 判断这个 Fragment 的 ViewScreen 事件是否需要采集
     */
    boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment);

    void ignoreAutoTrackFragments(List<Class<?>> fragmentsList);

    void ignoreAutoTrackFragment(Class<?> fragment);

    void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentsList);

    void resumeIgnoredAutoTrackFragment(Class<?> fragment);
}
