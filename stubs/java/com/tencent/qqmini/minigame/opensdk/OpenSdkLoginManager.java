// Stand-in for the QQ mini-game SDK's open-SDK login manager (com.tencent.qqmini.minigame.opensdk).
// It keeps the last successful login in SharedPreferences (read back for quick login), forwards results to the
// caller's ResultReceiver and remembers the state of the pending WeChat request.
package com.tencent.qqmini.minigame.opensdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import login.model.LoginUserInfo;

public class OpenSdkLoginManager {

    private static final String SP_NAME = "mini_open_sdk_login";
    private static String sWxLoginState;

    public static LoginUserInfo getUserInfoFromSp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (!sp.contains("loginType")) {
            return null;
        }
        OpenSdkLoginInfo info = new OpenSdkLoginInfo();
        info.setAppId(sp.getString("appId", null));
        info.setLoginType(sp.getInt("loginType", 0));
        info.setPayOpenId(sp.getString("payOpenId", null));
        info.setPayOpenKey(sp.getString("payOpenKey", null));
        info.setPayAccessToken(sp.getString("payAccessToken", null));
        info.setExpiresTime(sp.getLong("expiresTime", 0));
        return new LoginUserInfo(info);
    }

    public static void updateWxLoginState(String state) {
        sWxLoginState = state;
    }

    public static void callReceiver(ResultReceiver receiver, boolean isSuc, Bundle result) {
        OpenSdkLoginInfo info = result.getParcelable("KEY_OPENSDKINFO");
        Context context = MiniSDK.getContext();
        if (isSuc && info != null && context != null) {
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                    .putString("appId", info.getAppId())
                    .putInt("loginType", info.getLoginType())
                    .putString("payOpenId", info.getPayOpenId())
                    .putString("payOpenKey", info.getPayOpenKey())
                    .putString("payAccessToken", info.getPayAccessToken())
                    .putLong("expiresTime", info.getExpiresTime())
                    .apply();
        }
        if (receiver != null) {
            receiver.send(isSuc ? 0 : -1, result);
        }
    }

    public static void logout(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
