/*
 * Gates all SDK log output behind two static switches, printing through android.util.Log only
 * while logging is on and the SDK is not disabled.
 */
package com.zennotec.analytics.common.utils;

import android.util.Log;

/**
 * SDK log switch: messages are printed only while logging is enabled and the SDK is not disabled.
 */
public class LogUtils {
    private static final String TAG = "HinaCloudSDK";
    private static boolean mEnableLog = false;
    private static boolean mDisableSdk = false;

    public static void setEnableLog(boolean enableLog) {
        mEnableLog = enableLog;
    }

    public static void setDisableSdk(boolean disableSdk) {
        mDisableSdk = disableSdk;
    }

    private static boolean isLogEnabled() {
        // Turning the SDK off silences logs even when logging was turned on.
        return mEnableLog && !mDisableSdk;
    }

    public static void i(String tag, String msg) {
        if (isLogEnabled()) {
            // String.valueOf makes a null message print as "null" instead of failing.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isLogEnabled()) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void printStackTrace(Throwable e) {
        if (isLogEnabled() && e != null) {
            // Stack traces go out under the "HinaCloudSDK" tag with an empty message; a null
            // throwable prints nothing.
            Log.i(TAG, "", e);
        }
    }
}
