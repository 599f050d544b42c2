// Stand-in for the QQ mini-game SDK's QQ Connect helper (com.tencent.qqmini.minigame.opensdk.qq.QQOpenSdkHelper).
package com.tencent.qqmini.minigame.opensdk.qq;

import android.app.Activity;

import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider;
import com.tencent.qqmini.minigame.opensdk.account.OpenSdkConfig;
import com.tencent.tauth.Tencent;

public class QQOpenSdkHelper {
    public static Tencent getQQApi(Activity activity) {
        OpenSdkConfig config = MiniOpenSDKDataProvider.getOpenSdkConfig(activity);
        return Tencent.createInstance(config == null ? null : config.getQqAppId(), activity.getApplicationContext());
    }
}
