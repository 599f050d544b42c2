/*
 * Is the object exposed to JavaScript in a WebView. Its @JavascriptInterface methods let page
 * scripts track events, read preset properties, and pass messages or call-type queries on to
 * H5Helper. The view is held through a WeakReference, so this bridge does not keep it reachable.
 */
package com.zennotec.analytics.h5.aop;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.h5.H5Helper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class HinaJSInterface {
    private WeakReference<View> mWebView;

    /**
     * WebViewHookAop builds this. With a null view, mWebView stays null and jsCallApp drops every
     * message.
     */
    HinaJSInterface(View webView) {
        if (webView != null) {
            mWebView = new WeakReference<>(webView);
        }
    }

    @JavascriptInterface
    public void track(String eventName, String distinctId, String properties) {
        // distinctId is not used here. Empty or malformed properties leave eventProperties null,
        // and the event is still tracked.
        JSONObject eventProperties = null;
        try {
            if (!TextUtils.isEmpty(properties)) {
                eventProperties = new JSONObject(properties);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        HinaCloudSDK.getInstance().track(eventName, eventProperties);
    }

    @JavascriptInterface
    public String getPresetProperties() {
        try {
            return HinaCloudSDK.getInstance().getPresetProperties().toString();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            // If reading fails, the script receives the literal text "unknown error" instead of a
            // JSON string.
            return "unknown error";
        }
    }

    @JavascriptInterface
    public void jsCallApp(String message) {
        try {
            if (mWebView != null) {
                H5Helper.handleJsMessage(mWebView, message);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public boolean isEnableCallType(String callType) {
        try {
            return H5Helper.isEnableCallType(callType);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

}
