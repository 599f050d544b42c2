// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

/**
 * One switch of the cloud configuration: on when the configured value is "1" or "true".
 */
public class HmRtcSdkCloudCfg {
    private final String mKey;
    private final String mValue;
    private final String mCid;

    public HmRtcSdkCloudCfg(String key, String value, String cid) {
        mKey = key;
        mValue = value;
        mCid = cid;
    }

    public boolean isEnable() {
        return "1".equals(mValue) || "true".equalsIgnoreCase(mValue);
    }
}
