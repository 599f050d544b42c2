/*
 * Resolves process names: the app's main process name from its ApplicationInfo, and the name of
 * the current process. For the current process it uses Application.getProcessName on SDK 28 and
 * above. Otherwise it reads /proc/self/cmdline, then falls back to reflection on ActivityThread.
 * Each fallback swallows its own errors and returns null, so the current name is null when every
 * route fails.
 */
package com.zennotec.analytics.common.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class ProcessUtils {

    /**
     * Returns "" for a null context or any failure, rather than null.
     */
    public static String getMainProcessName(Context context) {
        if (context == null) {
            return "";
        }

        try {
            return context.getApplicationContext().getApplicationInfo().processName;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return "";
        }
    }

    /**
     * 获取运行 SDK 的当前进程名称
     *
     * @return 当前进程名称
     */
    public static String getCurrentProcessName() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName();
            }

            // A null or empty result from cmdline falls through to the reflective lookup.
            String name = getCurrentProcessNameByCmd();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }

            name = getCurrentProcessNameByActivityThread();
            return name;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * 通过 ActivityThread 获取进程名
     *
     * @return 当前进程名
     */
    private static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // The class is loaded without initializing it, and the static method is called with a
            // null receiver; a non-String result leaves the name null.
            @SuppressLint("PrivateApi")
            Method declaredMethod =
                    Class.forName(
                            "android.app.ActivityThread", false, Application.class.getClassLoader())
                            .getDeclaredMethod("currentProcessName", new Class<?>[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // ignore
        }
        return processName;
    }

    /**
     * 通过读取 /proc/self/cmdline 获取进程名
     *
     * @return 当前进程名
     */
    private static String getCurrentProcessNameByCmd() {
        FileInputStream in = null;
        try {
            String fn = "/proc/self/cmdline";
            in = new FileInputStream(fn);
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // Reads one byte at a time and stops at the first NUL, at end of file (-1) or at 256
            // bytes. Because cmdline arguments are NUL-separated, only the first one, the process
            // name, is kept.
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                return new String(buffer, 0, len, StandardCharsets.UTF_8);
            }
        } catch (Throwable e) {
            // ignore
        } finally {
            // The stream is closed in the finally block so it is released on the success, failure
            // and early-return paths alike.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return null;
    }
}
