/*
 * Times how long each activity stays resumed and reports that time as H_AppPageLeave.
 * onActivityResumed builds a property snapshot holding the start time, H_url, H_referrer and page
 * info, and stores it under the activity's hashCode. onActivityPaused removes that entry and
 * passes it to trackPageLeaveEvent, which turns the start time into event_duration and posts the
 * event on a new task. uncaughtException flushes every entry still open when the app fails. An
 * event is sent only when a resume comes before the pause; a pause with no stored entry does
 * nothing.
 */
package com.zennotec.analytics.autotrack.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.autotrack.utils.AppPageLeaveUtils;
import com.zennotec.analytics.autotrack.utils.PageInfoUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.TimeUtils;
import com.zennotec.analytics.core.exception.ItemExceptionHandler;
import com.zennotec.analytics.core.factory.HinaEventFactory;
import com.zennotec.analytics.core.task.HinaEventTaskManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Emits H_AppPageLeave with the time an activity stayed resumed, like the fragment version.
 */
public class PageLeaveActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ItemExceptionHandler {
    /**
     * Open page sessions keyed by Activity.hashCode(), one entry per resumed activity, removed on
     * pause or on an uncaught exception. A second resume without a pause replaces the entry and
     * restarts the timer.
     */
    private final HashMap<Integer, JSONObject> mResumedActivities = new HashMap<>();
    /**
     * Internal key for the resume timestamp; trackPageLeaveEvent strips it before sending, so it
     * never appears in the event.
     */
    private static final String START_TIME = "hn_start_time";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if (ignorePage(activity)) {
                return;
            }
            JSONObject properties = new JSONObject();
            // elapsedRealtime is monotonic, so changing the wall clock while the page is open does
            // not skew the duration.
            properties.put(START_TIME, SystemClock.elapsedRealtime());
            String screenUrl = PageInfoUtils.getScreenUrl(activity);
            properties.put("H_url", screenUrl);
            // The previous page's url is read before setLastScreenUrl overwrites it below, so this
            // page's referrer is the page resumed before it.
            String lastUrl = AppPageLeaveUtils.getLastScreenUrl();
            if (!TextUtils.isEmpty(lastUrl)) {
                properties.put("H_referrer", lastUrl);
            }
            JsonUtils.mergeJsonObject(PageInfoUtils.getActivityPageInfo(activity), properties);
            mResumedActivities.put(activity.hashCode(), properties);
            // This runs only after the entry is stored. An ignored page returns early and so never
            // becomes a referrer.
            AppPageLeaveUtils.setLastScreenUrl(screenUrl);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            // remove, not get, so each resume yields at most one leave event.
            JSONObject properties = mResumedActivities.remove(activity.hashCode());
            if (properties != null) {
                trackPageLeaveEvent(properties);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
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

    /**
     * 发生未捕获异常时，为所有已记录的 Activity 触发 H_AppPageLeave
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            Iterator<JSONObject> iterator = mResumedActivities.values().iterator();
            while (iterator.hasNext()) {
                JSONObject properties = iterator.next();
                if (properties != null) {
                    trackPageLeaveEvent(properties);
                }
                // Each entry is dropped after it is tracked, so a later call finds nothing to
                // resend.
                iterator.remove();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void trackPageLeaveEvent(final JSONObject properties) {
        try {
            // optLong gives 0 when the key is missing. Example: a page resumed at 10000 and paused
            // at 12500 elapsed ms passes 10000 and 12500 to TimeUtils.duration.
            long startTime = properties.optLong(START_TIME);
            properties.remove(START_TIME);
            Float duration = TimeUtils.duration(startTime, SystemClock.elapsedRealtime());
            //该事件时间太短,不进行采集
            if (duration < 0.05) {
                return;
            }
            properties.put("event_duration", duration);
            // The Runnable captures properties, so the object must not be changed after this
            // point.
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
     * The config is read on every resume. contains compares exact classes, so a subclass of an
     * ignored activity is still tracked.
     */
    private boolean ignorePage(Activity activity) {
        List<Class<?>> ignorePageLeave = null;
        if (HinaContext.getInstance().getHinaConfig() != null) {
            ignorePageLeave = HinaContext.getInstance().getHinaConfig().getIgnorePageLeave();
        }
        return ignorePageLeave != null && ignorePageLeave.contains(activity.getClass());
    }
}
