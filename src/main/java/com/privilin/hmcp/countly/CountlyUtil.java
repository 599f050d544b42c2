/*
 * Turns events into log lines through LogUtils: normal events at debug level with the current
 * mResolutionID, errors at error level.
 */
package com.privilin.hmcp.countly;

import com.privilin.hmcp.utils.LogUtils;

/**
 * The SDK's event report. Events are only written to the log here; no analytics server is contacted.
 */
public class CountlyUtil {
    private static final String TAG = "CountlyUtil";
    /**
     * Public mutable static shared by all callers; the value assigned last is printed with every
     * later event, and it is empty by default.
     */
    public static String mResolutionID = "";

    public static void recordEvent(String eventId) {
        // Same as the two-argument form with empty data.
        recordEvent(eventId, "");
    }

    public static void recordEvent(String eventId, String data) {
        LogUtils.d(TAG, "event " + eventId + " resolution=" + mResolutionID + " " + data);
    }

    public static void recordErrorEvent(String msg) {
        LogUtils.e(TAG, "error event " + msg);
    }
}
