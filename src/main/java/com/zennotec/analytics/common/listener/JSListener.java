/*
 * Callback that hands a JS message to a weakly held WebView, identified by its call type.
 */
package com.zennotec.analytics.common.listener;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 回调 JS
 *
 */
public interface JSListener {

    String getCallType();

    /**
     * 作用于 WebView 回调
     */
    void onReceiveJSMessage(WeakReference<View> webView, String msg);
}
