// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-channel input device: keeps what was sent; text from the instance goes to the listener.
 */
public class HmInput extends HmDCDevice {
    public interface HmInputListener {
        void onText(String text);
    }

    private final List<String> mSent = new ArrayList<>();
    private HmInputListener mListener;

    public HmInput(String name) {
        super(name);
    }

    public boolean send(String text, boolean reliable) {
        synchronized (mSent) {
            mSent.add(text);
        }
        return true;
    }

    public List<String> getSent() {
        synchronized (mSent) {
            return new ArrayList<>(mSent);
        }
    }

    public void setHmInputListener(HmInputListener listener) {
        mListener = listener;
    }

    public void receiveText(String text) {
        if (mListener != null) {
            mListener.onText(text);
        }
    }

    /**
     * Answers the instance's "ping2:" probe with a pong.
     */
    public void pingpongFunction(String text) {
        if (text != null && text.startsWith("ping2:")) {
            send("pong2:" + text.substring(6) + ",0,0", true);
        }
    }
}
