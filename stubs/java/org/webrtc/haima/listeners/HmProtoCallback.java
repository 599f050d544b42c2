// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima.listeners;

import org.webrtc.haima.util.RtcProtoBufUtil;

public interface HmProtoCallback {
    byte[] handleProtoResult(RtcProtoBufUtil.StatusType type);
}
