// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

/**
 * Frame statistics of the stream (all zero here: nothing is decoded).
 */
public class HmFrameDelayInfo {
    public String codecName = "";
    public float videoFps;
    public int frameRateDecode;
    public int frameRateOutput;
    public int decodeDelay;
    public int renderDelay;
    public int netDelay;

    public String getCodecName() {
        return codecName;
    }

    @Override
    public String toString() {
        return "HmFrameDelayInfo{codec=" + codecName + ", fps=" + videoFps + ", decode=" + frameRateDecode
                + ", output=" + frameRateOutput + ", net=" + netDelay + "}";
    }
}
