/*
 * Lets page JavaScript drive native UI through two methods marked callable from a WebView: one
 * opens the top-up screen, the other shows a custom popup over a dimmed background, each logging
 * its name first.
 */
package com.brivofen.kuka.function.web;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.pup.CallMePopup;

public class JsToAndroid {
    /**
     * Serves as the context for both the intent and the popup builder.
     */
    private final Activity mActivity;

    public JsToAndroid(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void startAndroidActivity() {
        Log.e("wwqq", "startAndroidActivity");
        // Explicit intent with no extras, so the screen opens with its defaults.
        mActivity.startActivity(new Intent(mActivity, TopupCenterActivity.class));
    }

    @JavascriptInterface
    public void showAndroidPop() {
        Log.e("wwqq", "showAndroidPop");
        // The bridge calls in on its own thread; the popup's views are built on the UI thread.
        mActivity.runOnUiThread(() -> new XPopup.Builder(mActivity)
                    .hasShadowBg(true)
                    .asCustom(new CallMePopup(mActivity))
                    .show());
    }
}
