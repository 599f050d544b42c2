/*
 * Forwards each frame to the callback set last, if any, and counts frames whether or not a
 * callback is set; reset sets the count back to zero.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.listeners.HmFrameCallback;

/**
 * Hands decoded frames to the app's frame callback (none arrive while nothing is decoded).
 */
public class HmFrameDataProxy {
    private HmFrameCallback mCallback;
    private long mFrameCount;

    public void setHmFrameCallback(HmFrameCallback callback) {
        mCallback = callback;
    }

    public void onFrame(byte[] data, int width, int height) {
        mFrameCount++;
        if (mCallback != null) {
            mCallback.onFrame(data, width, height);
        }
    }

    public void reset() {
        mFrameCount = 0;
    }
}
