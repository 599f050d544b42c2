// Stand-in for the QQ mini-game SDK's open-SDK data provider
// (com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider). The host configures no app ids, so
// the config offers QQ and WeChat sign-in without them; both stand-in sign-ins then answer refused.
package com.tencent.qqmini.minigame.opensdk.account;

import android.content.Context;

public class MiniOpenSDKDataProvider {

    private static OpenSdkConfig sConfig = new OpenSdkConfig(true, true, true, null, null);

    public static OpenSdkConfig getOpenSdkConfig(Context context) {
        return sConfig;
    }

    /** For a test that needs another configuration. */
    public static void setOpenSdkConfig(OpenSdkConfig config) {
        sConfig = config;
    }
}
