/*
 * Decides, one failure at a time, whether the queue tries a request again and with what timeout.
 */
package com.privilin.hmcp.volley;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Prepares the next attempt, or throws the error when no attempt is left.
     */
    void retry(VolleyError error) throws VolleyError;
}
