/*
 * Reads the device's Settings.Secure ANDROID_ID, caches it in a static field and returns it. A
 * value that is empty or in a fixed rejection set is replaced by "", so callers get either an
 * accepted ID or an empty string.
 */
package com.zennotec.analytics.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AndroidIdUtils {

    private static final String TAG = "AndroidIdUtils";

    @SuppressLint("HardwareIds")
    public static String getIdentifier(Context context) {
        try {
            // The lookup runs only while the cache is empty, so a rejected or failed read is tried
            // again on every later call.
            if (TextUtils.isEmpty(androidID)) {
                androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!isValidAndroidId(androidID)) {
                    androidID = "";
                }
            }
        } catch (Exception e) {
            // An exception leaves androidID as it was, which is "" on a first call.
            LogUtils.printStackTrace(e);
        }
        return androidID;
    }

    /**
     * The cache holds only an accepted ID or "", never a rejected value.
     */
    private static String androidID = "";
    private static final Set<String> M_INVALID_ANDROID_ID = new HashSet<>();

    static {
        M_INVALID_ANDROID_ID.add("9774d56d682e549c");
        M_INVALID_ANDROID_ID.add("0123456789abcdef");
        M_INVALID_ANDROID_ID.add("0000000000000000");
    }

    public static boolean isValidAndroidId(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // The value is lowercased first, so an uppercase form such as "0123456789ABCDEF" is also
        // rejected.
        if (M_INVALID_ANDROID_ID.contains(value.toLowerCase(Locale.getDefault()))) {
            return false;
        }

        return true;
    }
}
