// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima.audio;

public class HmAudioManager {
    private static final HmAudioManager INSTANCE = new HmAudioManager();
    private volatile boolean mRecording;

    public static HmAudioManager getInstance() {
        return INSTANCE;
    }

    public void startRecord() {
        mRecording = true;
    }

    public void stopRecord() {
        mRecording = false;
    }

    public boolean isRecording() {
        return mRecording;
    }
}
