/*
 * Tells whether the calling process, or this one, holds RECORD_AUDIO; a null context counts as not
 * granted.
 */
package com.privilin.hmcp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class GameActionUtil {
    public static boolean isRecordPermissionAllowed(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
