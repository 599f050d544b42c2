/*
 * Supplies the target URL, form fields and optional SSL socket factory for one upload, and
 * receives its outcome.
 */
package com.zennotec.analytics.common.listener;

import java.util.HashMap;

import javax.net.ssl.SSLSocketFactory;

public interface OnSendDataListener {
    HashMap<String, String> getMap();

    default SSLSocketFactory getSslSocketFactory() {
        return null;
    }

    String getServerUrl();

    void onSuccess();

    void onError(int code, String msg);
}
