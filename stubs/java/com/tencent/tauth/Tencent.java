// Stand-in for the QQ OpenSDK's Tencent (com.tencent.tauth): QQ sign-in is not available, so every
// login is answered as cancelled (posted to the main thread after login() returns).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the QQ OpenSDK, login opens no QQ screen and only posts onCancel, and
 * onActivityResultData answers every 11101 result with onCancel.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    /** Returns 0: the login did not start a QQ screen. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
        }
        return 0;
    }

    /**
     * Hands the result of QQ's login screen (request code 11101) to the listener; no QQ screen is started here,
     * so such a result is a cancel.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 11101 || listener == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}
