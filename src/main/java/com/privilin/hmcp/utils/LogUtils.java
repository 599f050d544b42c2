/*
 * Forwards to android.util.Log under a tag prefixed with "hmcp-", each level gated by its own
 * Constants flag at every call.
 */
package com.privilin.hmcp.utils;

import android.util.Log;

import com.privilin.hmcp.Constants;

/**
 * The SDK's log, switched by Constants.IS_DEBUG / IS_INFO / IS_ERROR.
 */
public class LogUtils {
    private static final String PREFIX = "hmcp-";

    public static void d(String tag, String msg) {
        if (Constants.IS_DEBUG) {
            // String.valueOf lets a null message through as the text "null"; the tag "JsonUtil" is
            // logged as "hmcp-JsonUtil".
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (Constants.IS_INFO) {
            Log.i(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Constants.IS_ERROR) {
            Log.e(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (Constants.IS_ERROR) {
            Log.e(PREFIX + tag, String.valueOf(msg), tr);
        }
    }
}
