/*
 * Wraps HinaLibManager's key-value store for app start and exit state, and hands auto-track events
 * to the event pipeline. Getters return defaults when nothing is stored: first start true, start
 * time 0, activity count 0, exit data empty.
 */
package com.zennotec.analytics.autotrack;

import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.core.factory.HinaEventFactory;
import com.zennotec.analytics.core.task.HinaEventTaskManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoTrackDataManager {

    public static void setIsFirstStart(boolean status) {
        HinaLibManager.getInstance().putKv("is_first_start", status);
    }

    public static boolean getIsFirstStart() {
        return HinaLibManager.getInstance().getKv("is_first_start", true);
    }

    public static void setAppStartTime(long startTime) {
        HinaLibManager.getInstance().putKv("app_start_time", startTime);
    }

    public static long getAppStartTime() {
        return HinaLibManager.getInstance().getKv("app_start_time", 0L);
    }

    public static void setStartActivityCount(int count) {
        HinaLibManager.getInstance().putKv("start_activity_count", count);
    }

    public static int getStartActivityCount() {
        return HinaLibManager.getInstance().getKv("start_activity_count", 0);
    }

    public static void setAppExitData(String data) {
        HinaLibManager.getInstance().putKv("app_exit_data", data);
    }

    public static String getAppExitData() {
        return HinaLibManager.getInstance().getKv("app_exit_data", "");
    }

    public static void trackEvent(String eventName, JSONObject properties)
            throws JSONException {
        // The caller's object is changed in place, and that same object is captured by the task,
        // which builds a "track" event on a new task rather than on the calling thread.
        properties.put("H_lib_method", "autoTrack");
        HinaEventTaskManager.getInstance()
                .runOnNewTask(
                        () -> HinaEventFactory.getInstance().newEvent(eventName, "track", properties));
    }
}
