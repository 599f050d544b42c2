// Stand-in for QQ Connect's entry object (com.tencent.tauth.Tencent), reached only through the mini-game SDK's
// QQOpenSdkHelper. QQ sign-in is a sign-in service: login answers refused (-1, the listener is not called)
// unless a test sets the QQ response with setLoginResponse, which login then completes with.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Tencent {

    private static JSONObject sLoginResponse;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** For a test's own sign-in answer; null (the default) refuses. */
    public static void setLoginResponse(JSONObject response) {
        sLoginResponse = response;
    }

    public String getAppId() {
        return appId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject response = sLoginResponse;
        if (response == null) {
            return -1;
        }
        listener.onComplete(response);
        return 1;
    }

    /** QQ's result activity is never started here, so any result handed over is a cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 11101) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}
