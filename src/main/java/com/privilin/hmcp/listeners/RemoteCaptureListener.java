/*
 * One callback that reports a capture outcome as a flag, a url string and a text.
 */
package com.privilin.hmcp.listeners;

public interface RemoteCaptureListener {
    void onResult(boolean success, String url, String msg);
}
