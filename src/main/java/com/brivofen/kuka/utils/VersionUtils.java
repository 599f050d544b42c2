/*
 * Reads the versionName of the package com.brivofen.kuka from PackageManager, returning an empty
 * string if that package is not found.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * 获取应用版本号
     *
     * @param context 上下文
     * @return 版本号
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // The package name is fixed rather than taken from the context, so the lookup only
            // matches while the app id is com.brivofen.kuka.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.brivofen.kuka", PackageManager.GET_ACTIVITIES);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
