// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

public class HmDataChannelDeviceSwitch {
    private static final HmDataChannelDeviceSwitch INSTANCE = new HmDataChannelDeviceSwitch();
    private volatile boolean mEnable;

    public static HmDataChannelDeviceSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isDataChannelEnable() {
        return mEnable;
    }

    public void setDataChannelEnable(boolean enable) {
        mEnable = enable;
    }
}
