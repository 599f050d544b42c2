/*
 * Measures how long each fragment stays visible and reports an H_AppPageLeave event when it leaves
 * view. Resume, hidden-state changes and the user-visible hint record a start entry keyed by the
 * fragment's hash code. Pause, hiding or losing the hint removes that entry and emits the event
 * with the elapsed duration. The last screen URL shared through AppPageLeaveUtils links pages, so
 * each new start carries the previous page as its referrer. On an uncaught exception, every
 * remaining entry is flushed as a leave event, and fragments whose class is in the configured
 * ignore list never get an entry.
 */
package com.zennotec.analytics.autotrack.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.autotrack.utils.AppPageLeaveUtils;
import com.zennotec.analytics.autotrack.utils.FragmentUtils;
import com.zennotec.analytics.autotrack.utils.PageInfoUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.TimeUtils;
import com.zennotec.analytics.core.exception.ItemExceptionHandler;
import com.zennotec.analytics.core.factory.HinaEventFactory;
import com.zennotec.analytics.core.task.HinaEventTaskManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageLeaveFragmentLifecycleCallbacks implements IFragmentLifecycleCallbacks, ItemExceptionHandler {
    /**
     * Holds one entry per fragment hash code between a start and its leave; a second start for the
     * same hash overwrites the earlier start time and referrer.
     */
    private final HashMap<Integer, JSONObject> mResumedFragments = new HashMap<Integer, JSONObject>();
    private static final String START_TIME = "hn_start_time";

    @Override
    public void onCreate(Object object) {

    }

    @Override
    public void onStart(Object object) {
    }

    @Override
    public void onResume(Object object) {
        // Only a fragment that is already visible starts timing here; one resumed while hidden
        // waits for onHiddenChanged or setUserVisibleHint to start it.
        if (!ignorePage(object)) {
            if (FragmentUtils.isFragmentVisible(object)) {
                trackFragmentStart(object);
            }
        }
    }

    @Override
    public void onPause(Object object) {
        try {
            int hash = object.hashCode();
            // Fragments that were never started, such as ignored ones or ones invisible at resume,
            // have no entry and so produce no leave event.
            if (mResumedFragments.containsKey(hash)) {
                trackAppPageLeave(object);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onStop(Object object) {

    }


    @Override
    public void onHiddenChanged(Object object, boolean hidden) {
        if (!ignorePage(object)) {
            // Both directions go through isFragmentVisible rather than the hidden argument, so the
            // helper's view of visibility decides between start and leave.
            if (FragmentUtils.isFragmentVisible(object)) {
                trackFragmentStart(object);
            } else {
                trackAppPageLeave(object);
            }
        }
    }

    @Override
    public void onViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(Object object, boolean isVisibleToUser) {
        if (!ignorePage(object)) {
            if (FragmentUtils.isFragmentVisible(object)) {
                trackFragmentStart(object);
            } else {
                trackAppPageLeave(object);
            }
        }
    }

    /**
     * 发生未捕获异常时，为所有已记录的 Fragment 触发 H_AppPageLeave
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Removing through the iterator avoids a ConcurrentModificationException while the map
            // is walked; entries with null values are skipped and stay in the map.
            Iterator<Integer> iterator = mResumedFragments.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                JSONObject fragmentProperties = mResumedFragments.get(key);
                if (fragmentProperties == null) {
                    continue;
                }
                trackPageLeaveEvent(fragmentProperties);
                iterator.remove();
            }
        } catch (Exception exception) {
            LogUtils.printStackTrace(exception);
        }
    }

    /**
     * 触发 H_AppPageLeave 事件
     */
    private void trackAppPageLeave(Object object) {
        try {
            int hash = object.hashCode();
            if (mResumedFragments.containsKey(hash)) {
                JSONObject fragmentProperties = mResumedFragments.get(hash);
                //退出前，获取之前存储 Fragment 的 START_TIME 和 fragment 页面路径
                long startTime = fragmentProperties == null ? 0 : fragmentProperties.optLong(START_TIME);
                String referrer = fragmentProperties == null ? "" : fragmentProperties.optString("H_referrer");

                // Properties are rebuilt from the current page info, and only the start time and
                // referrer are copied from the stored entry; a null stored value gives start time
                // 0 and no referrer.
                JSONObject properties = PageInfoUtils.getFragmentPageInfo(null, object);
                properties.put(START_TIME, startTime);
                properties.put("H_url", PageInfoUtils.getScreenUrl(object));
                if (!TextUtils.isEmpty(referrer)) {
                    properties.put("H_referrer", referrer);
                }
                // Removing before tracking means a later pause or hide for the same fragment finds
                // no entry and does not report a second leave.
                mResumedFragments.remove(hash);
                trackPageLeaveEvent(properties);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 記录 fragment 开始时间和页面路径
     *
     * @param object：当前fragment
     */
    private void trackFragmentStart(Object object) {
        try {
            JSONObject startPageProperties = new JSONObject();
            //时间采用elapsedRealtime: 包含设备休眠时间
            startPageProperties.put(START_TIME, SystemClock.elapsedRealtime());
            //设置当前 Fragment 路径
            String screenUrl = PageInfoUtils.getScreenUrl(object);
            startPageProperties.put("H_url", screenUrl);
            //获取之前页面路径
            String lastUrl = AppPageLeaveUtils.getLastScreenUrl();
            // The referrer is added only when an earlier page URL exists, so the first page shown
            // has none.
            if (!TextUtils.isEmpty(lastUrl)) {
                startPageProperties.put("H_referrer", lastUrl);
            }
            //merge
            JsonUtils.mergeJsonObject(PageInfoUtils.getFragmentPageInfo(null, object), startPageProperties);
            //保存当前fragment
            mResumedFragments.put(object.hashCode(), startPageProperties);
            // Stored after the entry is saved, so the next page that starts sees this fragment's
            // URL as its referrer.
            AppPageLeaveUtils.setLastScreenUrl(screenUrl);
        } catch (JSONException exception) {
            LogUtils.printStackTrace(exception);
        }
    }

    /**
     * 触发埋点
     */
    private void trackPageLeaveEvent(final JSONObject properties) {
        try {
            long startTime = properties.optLong(START_TIME);
            // The start time is used only to compute the duration and is removed so it is not sent
            // as an event property.
            properties.remove(START_TIME);
            Float duration = TimeUtils.duration(startTime, SystemClock.elapsedRealtime());
            //该事件时间太短,不进行采集
            if (duration < 0.05) {
                return;
            }
            properties.put("event_duration", duration);
            // The event is built on a task from HinaEventTaskManager, away from the lifecycle
            // callback, and properties is not changed after it is handed over.
            HinaEventTaskManager.getInstance().runOnNewTask(new Runnable() {
                @Override
                public void run() {
                    HinaEventFactory.getInstance().newEvent("H_AppPageLeave", "track", properties);
                }
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 采集之前，检验当前 fragment 是否是用户的是否被
     * 过滤，是：不进行采集，否：才可以
     */
    private boolean ignorePage(Object object) {
        List<Class<?>> mIgnorePageLeave = null;
        if (HinaContext.getInstance().getHinaConfig() != null) {
            mIgnorePageLeave = HinaContext.getInstance().getHinaConfig().getIgnorePageLeave();
        }
        // List.contains compares Class objects, so only the exact class is ignored, not its
        // subclasses; a null config or an empty list ignores nothing.
        return mIgnorePageLeave != null && !mIgnorePageLeave.isEmpty() && mIgnorePageLeave.contains(object.getClass());
    }
}
