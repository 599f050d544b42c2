/*
 * Reads device facts for event data: brand, manufacturer and model from Build, the OS version, the
 * full screen size, and the HarmonyOS version on Huawei devices. The HarmonyOS check uses
 * reflection on classes that exist only on some devices, so every failure there gives an empty
 * string.
 */
package com.zennotec.analytics.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DeviceUtils {

    /**
     * Trimmed, and "" for null, so stray spaces in the build values never reach events; the same
     * holds for manufacturer and model.
     */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.trim();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    /**
     * Returned as is, without the trim or the null check the other Build getters apply.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Real screen size in pixels as {width, height}; {0, 0} when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int[] getDeviceSize(Context context) {
        int[] size = new int[]{0, 0};
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics covers the whole display, system bars included; the resources'
                // metrics used when there is no WindowManager describe the app's area and can be
                // smaller.
                display.getRealMetrics(metrics);
                size[0] = metrics.widthPixels;
                size[1] = metrics.heightPixels;
            } else {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                size[0] = metrics.widthPixels;
                size[1] = metrics.heightPixels;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return size;
    }

    /**
     * HarmonyOS version on Huawei devices running HarmonyOS; empty elsewhere.
     */
    public static String getHarmonyOsVersion() {
        try {
            // On devices without this class, forName throws and the Throwable catch returns "".
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is called as a static method, so the class object passed as receiver is
            // ignored.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            if (osBrand != null && "harmony".equalsIgnoreCase(osBrand.toString())) {
                String version = getSystemProperty("hw_sc.build.platform.version");
                return TextUtils.isEmpty(version) ? "" : version;
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * SystemProperties is a hidden platform class reached by reflection; any failure gives "".
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(clazz, key);
        } catch (Throwable e) {
            return "";
        }
    }
}
