/*
 * Grants a fixed number of repeat attempts, each with the same timeout; the queue calls retry
 * after every failed attempt.
 */
package com.privilin.hmcp.volley;

public class DefaultRetryPolicy implements RetryPolicy {
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;

    private final int mTimeoutMs;
    private final int mMaxRetries;
    private int mRetryCount;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES);
    }

    public DefaultRetryPolicy(int timeoutMs, int maxRetries) {
        mTimeoutMs = timeoutMs;
        mMaxRetries = maxRetries;
    }

    @Override
    public int getCurrentTimeout() {
        return mTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return mRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // The count rises before the check, so the default of 1 lets the first failure pass and
        // throws on the second, giving two attempts in all.
        mRetryCount++;
        if (mRetryCount > mMaxRetries) {
            throw error;
        }
    }
}
