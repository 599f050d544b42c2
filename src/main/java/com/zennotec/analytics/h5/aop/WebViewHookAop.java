/*
 * Holds static methods with the same parameters as the WebView load calls loadUrl, loadData,
 * loadDataWithBaseURL and postUrl. Each one logs its arguments and then attaches the JavaScript
 * bridge to the view. setupH5Bridge adds a HinaJSInterface under the name "Hina_Cloud_H5_Bridge"
 * only when the config enables WebView auto-tracking. It marks the view with a tag, so the bridge
 * is added at most once per view. The view is typed as View and the method is found by reflection,
 * so any class with a public addJavascriptInterface(Object, String) is accepted.
 */
package com.zennotec.analytics.h5.aop;

import android.view.View;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.sdk.R;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public class WebViewHookAop {

    private static final String TAG = "WebViewHookAop";

    /**
     * @param obj WebView
     * @param url url
     */
    public static void loadUrl(View obj, String url) {
        LogUtils.i(TAG, "==== method: loadUrl");
        LogUtils.i(TAG, "==== params list -> url: " + url);
        setupH5Bridge(obj);
    }

    /**
     * @param obj WebView
     * @param url url
     * @param additionalHttpHeaders additionalHttpHeaders
     */
    public static void loadUrl(View obj, String url, Map<String, String> additionalHttpHeaders) {
        LogUtils.i(TAG, "==== method: loadUrl");
        LogUtils.i(TAG, "==== params list -> url: " + url + ", additionalHttpHeaders: " + additionalHttpHeaders);
        setupH5Bridge(obj);
    }

    /**
     * @param obj WebView
     * @param data data
     * @param mimeType mimeType
     * @param encoding encoding
     */
    public static void loadData(View obj, String data, String mimeType, String encoding) {
        LogUtils.i(TAG, "==== method: loadData");
        LogUtils.i(TAG, "==== params list -> data: " + data + ", mimeType: " + mimeType + ", encoding: " + encoding);
        setupH5Bridge(obj);
    }

    /**
     * @param obj WebView
     * @param baseUrl baseUrl
     * @param data data
     * @param mimeType mimeType
     * @param encoding encoding
     * @param historyUrl historyUrl
     */
    public static void loadDataWithBaseURL(View obj, String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        LogUtils.i(TAG, "==== method: loadDataWithBaseURL");
        LogUtils.i(TAG, "==== params list -> baseUrl: " + baseUrl + ", data: " + data + ", mimeType: " + mimeType
                + ", encoding: " + encoding + ", historyUrl: " + historyUrl);
        setupH5Bridge(obj);
    }

    /**
     * @param obj WebView
     * @param url url
     * @param postData postData
     */
    public static void postUrl(View obj, String url, byte[] postData) {
        LogUtils.i(TAG, "==== method: postUrl");
        // Arrays.toString prints every byte of the POST body, so large bodies make long log lines.
        LogUtils.i(TAG, "==== params list -> url: " + url + ", postData: " + Arrays.toString(postData));
        setupH5Bridge(obj);
    }

    private static void setupH5Bridge(View webView) {
        if (webView == null) {
            LogUtils.i(TAG, "WebView has not initialized.");
            return;
        }
        // A missing config or a disabled flag skips the bridge. The check runs again on every
        // load, so a flag turned on later takes effect on the next load of a view that is not yet
        // marked.
        if (HinaContext.getInstance().getHinaConfig() != null && HinaContext.getInstance().getHinaConfig()
                .isAutoTrackWebViewEnable()) {
            if (webView.getTag(R.id.hina_cloud_tag_view_webview) == null) {
                // The tag is set before the injection is tried, so if reflection fails the view
                // stays marked and later loads never try again.
                webView.setTag(R.id.hina_cloud_tag_view_webview, new Object());
                try {
                    HinaJSInterface jsInterface = new HinaJSInterface(webView);
                    // getMethod also finds inherited public methods. A view without this method
                    // throws NoSuchMethodException, which the catch below logs.
                    Method method = webView.getClass()
                            .getMethod("addJavascriptInterface", Object.class, String.class);
                    // On a WebView, page scripts reach this object as the global
                    // Hina_Cloud_H5_Bridge, and only its @JavascriptInterface methods can be
                    // called.
                    method.invoke(webView, jsInterface, "Hina_Cloud_H5_Bridge");
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }
}
