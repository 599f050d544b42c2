/*
 * Fills the inherited VideoDelayInfo fields from a frame-statistics object plus a clock
 * difference, all at construction.
 */
package com.privilin.hmcp.rtc.widgets.beans;

import com.privilin.hmcp.beans.VideoDelayInfo;

import org.webrtc.haima.HmFrameDelayInfo;

/**
 * Latency info of a WebRTC stream, read off the RTC adapter's frame statistics.
 */
public class RtcVideoDelayInfo extends VideoDelayInfo {
    private final boolean mFromSei;

    public RtcVideoDelayInfo(HmFrameDelayInfo frameDelayInfo, int clockDiff, boolean fromSei) {
        this.clockDiff = clockDiff;
        mFromSei = fromSei;
        // A null statistics object still yields an instance: clockDiff is set, and the three rate
        // fields keep their inherited defaults.
        if (frameDelayInfo != null) {
            videoFps = frameDelayInfo.videoFps;
            frameRateDecode = frameDelayInfo.frameRateDecode;
            frameRateOutput = frameDelayInfo.frameRateOutput;
        }
    }
}
