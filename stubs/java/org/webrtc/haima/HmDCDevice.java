// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

public class HmDCDevice {
    private final String mName;

    public HmDCDevice(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
