// Stand-in for the QQ mini-game SDK's WeChat helper (com.tencent.qqmini.minigame.opensdk.wx.WXOpenSDKHelper):
// the served WeChat OpenSDK's API for the configured WeChat app id.
package com.tencent.qqmini.minigame.opensdk.wx;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider;
import com.tencent.qqmini.minigame.opensdk.account.OpenSdkConfig;

public class WXOpenSDKHelper {
    public static IWXAPI getWXAPI(Activity activity) {
        OpenSdkConfig config = MiniOpenSDKDataProvider.getOpenSdkConfig(activity);
        return WXAPIFactory.createWXAPI(activity, config == null ? null : config.getWxAppId(), false);
    }
}
