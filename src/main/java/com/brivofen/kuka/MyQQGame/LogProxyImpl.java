package com.brivofen.kuka.MyQQGame;

import android.util.Log;

import com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy;

/**
 * Sends every SDK log line to logcat at error level under the tag "wwqq", whatever the level.
 * The throwable is dropped.
 */
public class LogProxyImpl extends LogProxy
{

    @Override
    public void log(int level, String tag, String msg, Throwable throwable) {
        Log.e("wwqq",tag+" "+msg);
    }
}
