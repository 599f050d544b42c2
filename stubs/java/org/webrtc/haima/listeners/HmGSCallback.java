// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima.listeners;

import org.hmwebrtc.SessionDescription;

/**
 * The adapter hands its local description to the SDK, which exchanges it with the GS proxy over HTTP.
 */
public interface HmGSCallback {
    void callBackToSaasSdk(SessionDescription localSdp, boolean isAskOffer);
}
