/*
 * One callback that reports the outcome of an update as a flag and a text.
 */
package com.privilin.hmcp.listeners;

public interface UpdateCallback {
    /**
     * success false with the reason when the request failed or this build does not offer the feature.
     */
    void onResult(boolean success, String msg);
}
