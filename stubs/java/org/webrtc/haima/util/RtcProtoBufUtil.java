// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima.util;

public class RtcProtoBufUtil {
    public enum StatusType {
        STATUS_SHOW, STATUS_HIDE
    }
}
