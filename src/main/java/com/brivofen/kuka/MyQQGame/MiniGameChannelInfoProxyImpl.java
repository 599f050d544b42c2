/*
 * Supplies fixed host-app details to the mini game SDK: the name KuKaGame, version 1.0.0, a fixed
 * platform id and a debug flag of true, with null for the AMS app id and the icon.
 */
package com.brivofen.kuka.MyQQGame;

import android.graphics.drawable.Drawable;

import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;

public class MiniGameChannelInfoProxyImpl extends IMiniGameChannelInfoProxy
{
    @Override
    public String getAmsAppId() {
        return null;
    }

    @Override
    public String getAppName() {
        return "KuKaGame";
    }

    @Override
    public String getAppVersion() {
        return "1.0.0";
    }

    @Override
    public Drawable getAppIcon() {
        return null;
    }

    @Override
    public String getPlatformId() {
        return "2120";
    }

    @Override
    public boolean isDebugVersion() {
        return true;
    }
}
