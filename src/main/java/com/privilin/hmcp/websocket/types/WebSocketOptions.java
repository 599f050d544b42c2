/*
 * Holds the three keep-alive numbers connect reads once: the ping interval, plus a timeout and a
 * count whose product becomes the connect timeout.
 */
package com.privilin.hmcp.websocket.types;

/**
 * Keep-alive settings of a WebSocketConnection; interval and timeout in seconds.
 */
public class WebSocketOptions {
    /**
     * The defaults give a ping every 10 s and a connect timeout of 5 × 3 = 15 s.
     */
    private int mAutoPingInterval = 10;
    private int mAutoPingTimeout = 5;
    private int mAutoPingTimeoutCountMax = 3;

    public void setAutoPingInterval(int seconds) {
        mAutoPingInterval = seconds;
    }

    public int getAutoPingInterval() {
        return mAutoPingInterval;
    }

    public void setAutoPingTimeout(int seconds) {
        mAutoPingTimeout = seconds;
    }

    public int getAutoPingTimeout() {
        return mAutoPingTimeout;
    }

    public void setAutoPingTimeoutCountMax(int count) {
        mAutoPingTimeoutCountMax = count;
    }

    public int getAutoPingTimeoutCountMax() {
        return mAutoPingTimeoutCountMax;
    }
}
