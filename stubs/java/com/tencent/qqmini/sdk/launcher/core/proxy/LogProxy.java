// Stand-in for the QQ mini-game SDK's log proxy (com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy),
// which the host implements; QMLog writes through it.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public abstract class LogProxy {
    public abstract void log(int level, String tag, String msg, Throwable throwable);
}
