/*
 * Runs one blocking HttpURLConnection exchange on the calling worker thread. It rewrites the URL
 * if asked, applies the request's timeout, headers and body, and reads the status, headers and
 * whole body into a NetworkResponse. Failures surface as IOException or AuthFailureError for
 * RequestQueue to map.
 */
package com.privilin.hmcp.volley.toolbox;

import com.privilin.hmcp.volley.AuthFailureError;
import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Performs a request over HttpURLConnection.
 */
public class HurlStack {
    public interface UrlRewriter {
        String rewriteUrl(String originalUrl);
    }

    private final UrlRewriter mUrlRewriter;
    private final SSLSocketFactory mSslSocketFactory;

    public HurlStack() {
        this(null, null);
    }

    public HurlStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        mUrlRewriter = urlRewriter;
        mSslSocketFactory = sslSocketFactory;
    }

    public NetworkResponse executeRequest(Request<?> request) throws IOException, AuthFailureError {
        String url = request.getUrl();
        if (mUrlRewriter != null) {
            url = mUrlRewriter.rewriteUrl(url);
            // A rewriter that returns null refuses the URL; the queue turns the resulting
            // IOException into a NoConnectionError.
            if (url == null) {
                throw new IOException("URL blocked by rewriter: " + request.getUrl());
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The custom socket factory is applied only to https connections.
        if (connection instanceof HttpsURLConnection && mSslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(mSslSocketFactory);
        }
        // The same value bounds both connecting and each read, so one whole attempt can take
        // longer than this value.
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        try {
            // Body and headers are fetched inside the try, so an AuthFailureError from either
            // still reaches the disconnect in the finally block.
            byte[] body = request.getBody();
            boolean hasContentType = false;
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
                // Records whether the caller set Content-Type in any case, so the default below is
                // never added a second time.
                hasContentType |= "Content-Type".equalsIgnoreCase(header.getKey());
            }
            // Any method other than POST is sent as GET, and a GET never writes a body, even when
            // getBody returns one.
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                if (body != null) {
                    connection.setDoOutput(true);
                    if (!hasContentType) {
                        connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    }
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int status = connection.getResponseCode();
            // HttpURLConnection reports -1 when the answer is not valid HTTP. It is thrown here as
            // an IOException, so the queue retries it.
            if (status == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // The null key holds the status line and is skipped. For a repeated header, only
                // its first value is kept.
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            // A status of 400 or more reads the error stream, which may be null; readAll then
            // returns an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new NetworkResponse(status, readAll(in), headers);
        } finally {
            // Runs only after readAll has consumed the stream, because the return value is
            // computed before the finally block.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
