/*
 * Reads facts about the host app from the PackageManager: its main process name, display label,
 * version name and version code. Every failure yields an empty value ("" or 0) instead of
 * throwing.
 */
package com.zennotec.analytics.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class AppUtils {

    /**
     * Name of the app's main process (the package name unless the manifest sets another).
     */
    public static String getProcessName(Context context) {
        // Falls back to the package name when ProcessUtils gives nothing; a null context gives
        // whatever ProcessUtils returned.
        String name = ProcessUtils.getMainProcessName(context);
        if (TextUtils.isEmpty(name) && context != null) {
            name = context.getPackageName();
        }
        return name;
    }

    /**
     * A null context or a lookup failure lands in the catch and gives "".
     */
    public static String getAppName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Flags 0 ask for the basic package data only, which is enough for the version fields; a
     * lookup failure gives null, turned into "" or 0 by the callers.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }
}
