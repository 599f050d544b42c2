/*
 * Only a public log tag constant; the class has no state or methods.
 */
package com.privilin.hmcp.business.display;

/**
 * Log tag of the render-size watch (RtcModel's layout listener logs under it).
 */
public class HmScreenMonitor {
    public static final String TAG = "HmScreenMonitor";
}
