/*
 * Describes one HTTP call for RequestQueue. The worker thread reads its URL, method, headers, body
 * and timeout and calls parseNetworkResponse. deliverResponse or deliverError runs later on the
 * main looper. Subclasses supply parsing and delivery; the remaining defaults describe a call with
 * no extra headers and no body.
 */
package com.privilin.hmcp.volley;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request: the queue runs it on a worker thread, parses the answer there and delivers the result on
 * the main looper unless it was cancelled.
 */
public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    /**
     * Each request owns its policy instance, whose retry count grows across this request's
     * attempts.
     */
    private RetryPolicy mRetryPolicy = new DefaultRetryPolicy();
    private boolean mShouldCache = true;
    /**
     * Volatile so that a cancel made on one thread is seen by the worker checking it between
     * attempts.
     */
    private volatile boolean mCanceled;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * cancelAll matches requests against this tag with equals.
     */
    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public final Request<?> setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    public final boolean shouldCache() {
        return mShouldCache;
    }

    /**
     * Stops further attempts and the delivery, but an attempt already in progress runs to its end.
     */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * HurlStack sets these as request properties; a Content-Type given here replaces
     * getBodyContentType.
     */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Null means no body is written, even for POST.
     */
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    public int getTimeoutMs() {
        return mRetryPolicy.getCurrentTimeout();
    }

    /**
     * Called on the worker thread, and only for a 2xx status.
     */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
