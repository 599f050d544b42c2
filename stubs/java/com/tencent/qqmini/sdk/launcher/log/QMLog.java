// Stand-in for the QQ mini-game SDK's logger (com.tencent.qqmini.sdk.launcher.log.QMLog): every line goes to
// the host's LogProxy (found through ProxyManager), or to logcat when the host registers none.
package com.tencent.qqmini.sdk.launcher.log;

import android.util.Log;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy;

public class QMLog {

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    private static void log(int level, String tag, String msg, Throwable t) {
        LogProxy proxy = ProxyManager.get(LogProxy.class);
        if (proxy != null) {
            proxy.log(level, tag, msg, t);
        } else {
            Log.println(level, tag, t == null ? msg : msg + "\n" + Log.getStackTraceString(t));
        }
    }
}
