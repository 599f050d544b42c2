// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

import android.content.Context;

import org.hmwebrtc.SessionDescription;
import org.webrtc.haima.listeners.HmGSCallback;
import org.webrtc.haima.listeners.HmProtoCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The RTC connection to a cloud instance. connect() opens the signalling client; once it is connected the
 * offer is asked from the GS proxy through the SDK (HmGSCallback, when a GS url is set), the remote offer is
 * answered the same way, and the connection then counts as up: the observer hears connected and first frame.
 * Data sent while up is kept (no real transport).
 */
public class HmRtcAdapter {
    public interface Observer {
        void onConnected();

        void onFirstFrame();

        void onDisconnected(String reason);
    }

    private static Object sCountlyEventRecorderCallback;

    private final Context mContext;
    private Observer mObserver;
    private WebSocketSignalClient mSignalClient;
    private HmGSCallback mGSCallback;
    private HmProtoCallback mProtoCallback;
    private HmPermissionHandler mPermissionHandler;
    private String mGSUrl;
    private HmTransDevice mTransDevice;
    private boolean mTransDeviceEnable;
    private volatile boolean mConnected;
    private final HmFrameDelayInfo mFrameDelayInfo = new HmFrameDelayInfo();
    private final List<byte[]> mSentData = new ArrayList<>();

    public HmRtcAdapter(Context context) {
        mContext = context;
    }

    public static void setCountlyEventRecorderCallback(Object callback) {
        sCountlyEventRecorderCallback = callback;
    }

    public void setObserver(Observer observer) {
        mObserver = observer;
    }

    /**
     * Events the signalling client reports to the adapter.
     */
    public final WebSocketSignalClient.IWebSocketConnectionEvent signalEvents = new WebSocketSignalClient.IWebSocketConnectionEvent() {
        @Override
        public void onWebSocketConnected() {
            if (mConnected) {
                return;
            }
            if (mGSCallback != null && mGSUrl != null && !mGSUrl.isEmpty()) {
                mGSCallback.callBackToSaasSdk(new SessionDescription(SessionDescription.Type.OFFER, ""), true);
            } else {
                setConnected();
            }
        }

        @Override
        public void onWebSocketConnectStatus(String status) {
        }

        @Override
        public void onWebSocketRecvMessage(String message) {
        }

        @Override
        public void onWebSocketDisconnected(int code) {
            if (code != 0) {
                connectFailedInternal("signal websocket closed, code " + code);
            }
        }
    };

    public void connect(WebSocketSignalClient signalClient) {
        mSignalClient = signalClient;
        if (signalClient != null) {
            signalClient.connect();
        }
    }

    public void disconnect() {
        WebSocketSignalClient client = mSignalClient;
        mSignalClient = null;
        boolean wasConnected = mConnected;
        mConnected = false;
        if (mTransDevice != null) {
            mTransDevice.setOpen(false);
        }
        if (client != null) {
            client.disconnect();
        }
        if (wasConnected && mObserver != null) {
            mObserver.onDisconnected("disconnect");
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    private void setConnected() {
        mConnected = true;
        if (mTransDevice != null && mTransDeviceEnable) {
            mTransDevice.setOpen(true);
        }
        if (mObserver != null) {
            mObserver.onConnected();
            mObserver.onFirstFrame();
        }
    }

    public void registerGSCallback(HmGSCallback callback) {
        mGSCallback = callback;
    }

    public void setGSUrl(String url) {
        mGSUrl = url;
    }

    public void registerProtoUtilsCallback(HmProtoCallback callback) {
        mProtoCallback = callback;
    }

    /**
     * The GS proxy's offer: answer it through the SDK, then the connection is up.
     */
    public void onRemoteDescription(SessionDescription sdp) {
        if (sdp == null) {
            return;
        }
        if (mGSCallback != null) {
            mGSCallback.callBackToSaasSdk(new SessionDescription(SessionDescription.Type.ANSWER, "v=0\r\n"), false);
        }
        setConnected();
    }

    public void connectFailedInternal(String reason) {
        mConnected = false;
        if (mObserver != null) {
            mObserver.onDisconnected(reason);
        }
    }

    public HmFrameDelayInfo getFrameDelayInfo() {
        return mConnected ? mFrameDelayInfo : null;
    }

    public boolean sendData(byte[] data) {
        if (!mConnected || data == null) {
            return false;
        }
        synchronized (mSentData) {
            mSentData.add(data);
        }
        return true;
    }

    /**
     * What sendData accepted while connected.
     */
    public List<byte[]> getSentData() {
        synchronized (mSentData) {
            return new ArrayList<>(mSentData);
        }
    }

    public HmTransDevice createTransDevice(HmTransDevice.DeviceName name, int flag, HmTransDevice.Observer observer) {
        mTransDevice = new HmTransDevice(this, name, observer);
        return mTransDevice;
    }

    public void enableTransDevice(boolean enable) {
        mTransDeviceEnable = enable;
        if (mTransDevice != null) {
            mTransDevice.setOpen(enable && mConnected);
        }
    }

    public void registerPermissionHandler(HmPermissionHandler handler) {
        mPermissionHandler = handler;
    }

    public void unRegisterPermissionHandler() {
        mPermissionHandler = null;
    }
}
