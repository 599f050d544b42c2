// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

/**
 * A message channel to the cloud instance over the RTC connection. Open while the adapter is connected and
 * the device enabled; text sent goes to the adapter's outgoing log.
 */
public class HmTransDevice {
    public enum DeviceName {
        PRIVILIN_TRANS_INPUT
    }

    public interface Observer {
        void onOpen();

        void onClose();

        void onMessage(byte[] data, boolean binary);
    }

    private final HmRtcAdapter mAdapter;
    private final DeviceName mName;
    private final Observer mObserver;
    private boolean mOpen;

    HmTransDevice(HmRtcAdapter adapter, DeviceName name, Observer observer) {
        mAdapter = adapter;
        mName = name;
        mObserver = observer;
    }

    public DeviceName getName() {
        return mName;
    }

    void setOpen(boolean open) {
        if (open == mOpen) {
            return;
        }
        mOpen = open;
        if (mObserver != null) {
            if (open) {
                mObserver.onOpen();
            } else {
                mObserver.onClose();
            }
        }
    }

    public boolean sendText(String text, int flag) {
        return mOpen && mAdapter.sendData(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
