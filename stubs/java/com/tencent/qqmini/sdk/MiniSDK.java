// Stand-in for the QQ mini-game SDK's entry point (com.tencent.qqmini.sdk.MiniSDK), which is not served.
// init keeps the application context and reads the host's channel info through ProxyManager, as the SDK does.
package com.tencent.qqmini.sdk;

import android.content.Context;

import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

/**
 * MiniAppInfo holds none of the SDK's game fields here.
 */
public class MiniSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        IMiniGameChannelInfoProxy channel = ProxyManager.get(IMiniGameChannelInfoProxy.class);
        if (channel != null) {
            QMLog.i("MiniSDK", "init " + channel.getAppName() + " " + channel.getAppVersion()
                    + " platform " + channel.getPlatformId());
        } else {
            QMLog.w("MiniSDK", "init without channel info proxy");
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
