/*
 * One callback that receives the new stream type as a plain string.
 */
package com.privilin.hmcp.listeners;

public interface OnStreamTypeChangeListener {
    void onStreamTypeChange(String streamType);
}
