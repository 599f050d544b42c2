// Stand-in for the QQ mini-game SDK's start-up event reporter (com.tencent.qqmini.sdk.utils.MiniGameStartupNotify):
// the events are only logged through QMLog.
package com.tencent.qqmini.sdk.utils;

import com.tencent.qqmini.sdk.launcher.log.QMLog;

public class MiniGameStartupNotify {

    private static final String TAG = "MiniGameStartupNotify";

    public static void callLoginResult(boolean isSuc, String customInfo) {
        QMLog.i(TAG, "callLoginResult " + isSuc);
    }

    public static void onLoginClick(int type, String customInfo) {
        QMLog.i(TAG, "onLoginClick " + type);
    }

    public static void onOpenSdkLoginShow(int scene, String customInfo) {
        QMLog.i(TAG, "onOpenSdkLoginShow " + scene);
    }

    public static void onOpenSdkLoginHide(int scene, String customInfo) {
        QMLog.i(TAG, "onOpenSdkLoginHide " + scene);
    }

    public static void onLoginCancelManual(int type, String customInfo) {
        QMLog.i(TAG, "onLoginCancelManual " + type);
    }

    public static void onLoginFailed(int type, String errorMsg, String customInfo) {
        QMLog.i(TAG, "onLoginFailed " + type + " " + errorMsg);
    }

    public static void onLoginSuccess(int type, String customInfo) {
        QMLog.i(TAG, "onLoginSuccess " + type);
    }
}
