/*
 * Reports whether the app holds a named permission by calling ContextCompat.checkSelfPermission
 * through reflection. Each permission seen as granted is cached in a static set, so later checks
 * for it return true without asking the platform. A denial logs a manifest hint and returns false
 * and is not cached, so the next call checks again. Any exception during the check is logged and
 * treated as granted.
 */
package com.zennotec.analytics.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    /**
     * Names are only added, never removed, so a name stays reported as granted for the life of the
     * process; the HashSet is not synchronized.
     */
    private static final Set<String> M_PERMISSION_GRANTED_SET = new HashSet<>();

    /**
     * HDS 检测是否有权限
     *
     * @param context c
     * @param permissionName p
     * @return true  false
     */
    public static boolean checkHasPermission(Context context, String permissionName) {
        try {
            if (M_PERMISSION_GRANTED_SET.contains(permissionName)) {
                return true;
            }
            Class<ContextCompat> contextCompatClz = ContextCompat.class;
            try {
                if (contextCompatClz == null) {
                    contextCompatClz = ContextCompat.class;
                }
            } catch (Exception e) {
                // ignored
            }

            if (contextCompatClz == null) {
                // 如果客户没有引入x库
                M_PERMISSION_GRANTED_SET.add(permissionName);
                return true;
            }

            // The method is static, so it is invoked with a null receiver, and its int result
            // comes back boxed and is unboxed here.
            int permissionStatus =
                    (Integer)
                            (contextCompatClz
                                    .getMethod("checkSelfPermission", Context.class, String.class)
                                    .invoke(null, context, permissionName));
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                M_PERMISSION_GRANTED_SET.add(permissionName);
                return true;
            }
            String message =
                    "You can fix this by adding the following to your AndroidManifest.xml file:\n"
                            + "<uses-permission android:name=\""
                            + permissionName
                            + "\" />";
            LogUtils.i(TAG, message);
            return false;
        } catch (Exception e) {
            LogUtils.i(TAG, e.toString());
        }
        // Reached only through the catch, so a failed reflective check counts as granted but is
        // not added to the cache.
        return true;
    }
}
