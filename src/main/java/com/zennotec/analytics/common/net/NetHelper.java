/*
 * Posts a URL-encoded form built from a listener's data map to its server URL and reports the
 * outcome through onSuccess or onError. The three-argument send opens the connection, writes the
 * body, follows at most one redirect by calling itself with isRedirects set, and classifies the
 * status code. Failures without an HTTP status, including thrown exceptions, reach onError with
 * code -1. The call blocks the calling thread.
 */
package com.zennotec.analytics.common.net;

import android.net.Uri;
import android.text.TextUtils;

import com.zennotec.analytics.common.listener.OnSendDataListener;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.NetworkUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

class NetHelper {
    private static final String TAG = "NetHelper";

    public void send(OnSendDataListener httpUtils) {
        if (null != httpUtils) {
            send(httpUtils.getServerUrl(), false, httpUtils);
        }
    }

    /**
     * isRedirects is false on the first attempt; when true, a redirect status is not followed
     * again and is reported as an error.
     */
    public void send(String serverUrl, boolean isRedirects, OnSendDataListener httpUtils) {
        HttpURLConnection connection = null;
        OutputStream out = null;
        OutputStream bout = null;
        InputStream in = null;
        try {
            URL url = new URL(serverUrl);
            connection = (HttpURLConnection) url.openConnection();
            if (null == connection) {
                httpUtils.onError(-1, String.format("can not connect %s, it shouldn't happen", url));
                return;
            }
            if (null != httpUtils.getSslSocketFactory() && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(httpUtils.getSslSocketFactory());
            }
            // With automatic redirects off, a 3xx response reaches the check below, which re-sends
            // the same body to the new location.
            connection.setInstanceFollowRedirects(false);
            String looperUrl = buildQuery(httpUtils);
            // A map with none of the data, gzip or instant_event values yields a null or empty
            // query and is reported as an error.
            if (TextUtils.isEmpty(looperUrl)) {
                httpUtils.onError(-1, "unknown net error");
                return;
            }
            // The declared length is the UTF-8 byte count of the exact bytes written below; a
            // mismatch would make the stream write fail.
            connection.setFixedLengthStreamingMode(looperUrl.getBytes(StandardCharsets.UTF_8).length);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            out = connection.getOutputStream();
            bout = new BufferedOutputStream(out);
            bout.write(looperUrl.getBytes(StandardCharsets.UTF_8));
            bout.flush();
            int responseCode = connection.getResponseCode();
            LogUtils.i(TAG, "responseCode: " + responseCode);
            // Only the first attempt may follow a redirect; a missing location falls through and
            // the 3xx status is reported through onError.
            if (!isRedirects && NetworkUtils.needRedirects(responseCode)) {
                String location = NetworkUtils.getLocation(connection, serverUrl);
                if (!TextUtils.isEmpty(location)) {
                    // The current connection is released before the recursive call opens a new
                    // one, and the return skips the response handling here.
                    closeStream(bout, out, in, connection);
                    send(location, true, httpUtils);
                    return;
                }
            }
            // 错误响应码时 getInputStream 抛出 FileNotFoundException，改读错误流
            try {
                in = connection.getInputStream();
            } catch (FileNotFoundException e) {
                in = connection.getErrorStream();
            }
            byte[] respBody = slurp(in);
            in.close();
            in = null;
            String message = new String(respBody, StandardCharsets.UTF_8);
            // Any 2xx status counts as success, e.g. 204 calls onSuccess while 400 passes its
            // response body text to onError.
            if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                httpUtils.onSuccess();
            } else {
                httpUtils.onError(responseCode, message);
            }
        } catch (Exception e) {
            httpUtils.onError(-1, "Exception: " + e.getMessage());
        } finally {
            closeStream(bout, out, in, connection);
        }
    }

    /**
     * Builds the form body, e.g. data "a" gives crc=97&data_list=a since "a".hashCode() is 97;
     * each field is added only when its map value is non-empty.
     */
    private String buildQuery(OnSendDataListener defaultHttpUtils) {
        Uri.Builder builder = new Uri.Builder();
        HashMap<String, String> dataMap = defaultHttpUtils.getMap();
        String data = dataMap.get("data");
        if (!TextUtils.isEmpty(data)) {
            builder.appendQueryParameter("crc", String.valueOf(data.hashCode()));
            builder.appendQueryParameter("data_list", data);
        }
        String gzipData = dataMap.get("gzip");
        if (!TextUtils.isEmpty(gzipData)) {
            builder.appendQueryParameter("gzip", gzipData);
        }
        String instantEvent = dataMap.get("instant_event");
        if (!TextUtils.isEmpty(instantEvent)) {
            builder.appendQueryParameter("instant_event", instantEvent);
        }

        return builder.build().getEncodedQuery();
    }

    /**
     * Closes each non-null resource in turn and disconnects last; a failure is logged and does not
     * stop the remaining closes.
     */
    private void closeStream(OutputStream out, OutputStream out2, InputStream in, HttpURLConnection connection) {
        if (null != out) {
            try {
                out.close();
            } catch (Exception e) {
                LogUtils.i(TAG, e.getMessage());
            }
        }
        if (null != out2) {
            try {
                out2.close();
            } catch (Exception e) {
                LogUtils.i(TAG, e.getMessage());
            }
        }
        if (null != in) {
            try {
                in.close();
            } catch (Exception e) {
                LogUtils.i(TAG, e.getMessage());
            }
        }
        if (null != connection) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                LogUtils.i(TAG, e.getMessage());
            }
        }
    }

    /**
     * Reads the stream to its end in 8 KB chunks and returns all bytes; the caller closes the
     * stream.
     */
    private static byte[] slurp(InputStream is) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        byte[] data = new byte[8192];

        while ((nRead = is.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }

        buffer.flush();

        return buffer.toByteArray();
    }
}
