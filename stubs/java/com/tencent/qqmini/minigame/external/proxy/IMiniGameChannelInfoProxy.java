// Stand-in for the QQ mini-game SDK's channel-info proxy
// (com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy), which the host implements.
package com.tencent.qqmini.minigame.external.proxy;

import android.graphics.drawable.Drawable;

public abstract class IMiniGameChannelInfoProxy {
    public abstract String getAmsAppId();

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract Drawable getAppIcon();

    public abstract String getPlatformId();

    public abstract boolean isDebugVersion();
}
