// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

/**
 * Asked by the adapter when the stream needs a runtime permission (e.g. the microphone for upstream audio).
 */
public interface HmPermissionHandler {
    void requestPermission(String permission);
}
