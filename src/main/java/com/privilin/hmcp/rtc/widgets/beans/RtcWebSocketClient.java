/*
 * Maintains a signaling WebSocket for an RTC session and forwards its events to an
 * IWebSocketConnectionEvent listener. The constructor builds the final URI and starts a dedicated
 * HandlerThread. Open and message callbacks from the connection are reposted to that thread, and
 * delayed reconnect runs are scheduled on it too. A close with code 2 triggers delayed reconnects
 * that tear the connection down and call connect again, counted in mReConnectNum until the
 * configured limit, after which a "connect error" status is reported. The WebSocketConnection is
 * created lazily in connect and cleared under the object lock in innerDisconnect, a lock that
 * sendMessage shares.
 */
package com.privilin.hmcp.rtc.widgets.beans;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.websocket.WebSocketConnection;
import com.privilin.hmcp.websocket.WebSocketConnectionHandler;
import com.privilin.hmcp.websocket.exceptions.WebSocketException;
import com.privilin.hmcp.websocket.types.WebSocketOptions;

import org.webrtc.haima.WebSocketSignalClient;

public class RtcWebSocketClient implements WebSocketSignalClient {
    /**
     * Passed as both the auto-ping interval and the auto-ping timeout in connect.
     */
    private static final int PING_INTERVAL = 2;
    private static final int PING_TIME_OUT_COUNT_MAX = 5;
    private static final String TAG = "RtcWebSocketClient";
    private boolean mIsDisconnected;

    public static class RtcWebSocketConnectOptions {
        public int mReConnectCount;
        public int mReConnectDelay;
        public int mReHandShakeCount;
        public int mReHandShakeDelay;
        public int mHeartBeatDelay;

        /**
         * With these defaults, up to 2 reconnects are tried, each posted 1500 ms after a code-2
         * close, since mReConnectDelay goes straight to Handler.postDelayed.
         */
        public RtcWebSocketConnectOptions() {
            this.mReConnectCount = 2;
            this.mReConnectDelay = 1500;
            this.mReHandShakeCount = 2;
            this.mReHandShakeDelay = 1000;
            this.mHeartBeatDelay = 1500;
        }
    }

    private WebSocketConnection webSocketConnection;
    private final Handler mHandler;
    private WebSocketSignalClient.IWebSocketConnectionEvent mEvents;
    private String mHostUri;
    private Context mContext;
    private final RtcWebSocketConnectOptions mOptions;
    /**
     * Counts reconnect runs since the last successful open or the last give-up; onClose compares
     * it against mOptions.mReConnectCount.
     */
    private int mReConnectNum;

    public RtcWebSocketClient(Context context, String host, RtcWebSocketConnectOptions options, WebSocketSignalClient.IWebSocketConnectionEvent events) {
        mIsDisconnected = false;
        mContext = context;
        // The suffix is joined with '&' and no '?' is added, so host must already carry a query
        // string for the URI to be well formed.
        mHostUri = host + "&proto=6&act=1";
        mOptions = options;
        mReConnectNum = 0;
        mEvents = events;

        LogUtils.d(TAG, "rtcmessage create mHostUri:" + mHostUri);
        // Open and message callbacks and the delayed reconnect runs execute one at a time on this
        // thread, not on the caller's thread.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * An already open connection is reused by just posting onWebSocketConnected. Otherwise
     * auto-ping is configured and a new handshake starts with webSocketHandler, whose callbacks
     * report the outcome. A WebSocketException is only logged, so the listener still receives the
     * "connecting" status.
     */
    @Override
    public void connect() {
        if (TextUtils.isEmpty(mHostUri)) {
            return;
        }
        if (webSocketConnection == null) {
            webSocketConnection = new WebSocketConnection("rtcmessage", mContext);
        }
        if (webSocketConnection.isConnected()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEvents != null) {
                        mEvents.onWebSocketConnected();
                    }
                }
            });
            mIsDisconnected = false;
            return;
        }
        WebSocketOptions options = new WebSocketOptions();
        options.setAutoPingInterval(PING_INTERVAL);
        options.setAutoPingTimeout(PING_INTERVAL);
        options.setAutoPingTimeoutCountMax(PING_TIME_OUT_COUNT_MAX);

        setTLSEnabledProtocols(options);
        try {
            webSocketConnection.connect(mHostUri, webSocketHandler, options);
        } catch (WebSocketException e) {
            LogUtils.d(TAG, " rtcmessage connect error = " + e.getMessage());
            e.printStackTrace();
        }
        mIsDisconnected = false;
        LogUtils.d(TAG, "rtcmessage connect to " + mHostUri);

        mEvents.onWebSocketConnectStatus("RTC Signal WebSocket " + "connecting");
    }

    private void setTLSEnabledProtocols(WebSocketOptions options) {
    }

    @Override
    public void disconnect() {
        LogUtils.d(TAG, "rtcmessage disconnect " + mHostUri);
        innerDisconnect();
    }

    /**
     * Runs on mHandler after mReConnectDelay. It drops the old connection, which also fires
     * onWebSocketDisconnected(0), opens a new one, and only then counts the attempt.
     */
    private Runnable mReConnectRunable = new Runnable() {
        @Override
        public void run() {
            innerDisconnect();
            innerConnect();
            mReConnectNum++;
            mEvents.onWebSocketConnectStatus(
                    "RTC Signal WebSocket " + "reconnecting");
        }
    };

    /**
     * Messages are dropped without notice when there is no connection or it is not connected. The
     * lock is the one innerDisconnect holds while cutting off and clearing the field, so the field
     * cannot be cleared between the check and the send.
     */
    @Override
    public void sendMessage(String message) {
        synchronized (this) {
            if (webSocketConnection != null && webSocketConnection.isConnected()) {
                LogUtils.d(TAG, "rtcmessage sendMessage " + message);
                webSocketConnection.sendMessage(message);

            }
        }
    }

    private WebSocketConnectionHandler webSocketHandler = new WebSocketConnectionHandler() {

        // Pending reconnects are cancelled and the counter zeroed only when a reconnect has run,
        // so a first open leaves the state untouched; the connected event is then posted to
        // mHandler.
        @Override
        public void onOpen() {
            if (mReConnectNum > 0) {
                mHandler.removeCallbacks(mReConnectRunable);
                mReConnectNum = 0;
            }
            LogUtils.i(TAG, "onOpen:" + mReConnectNum);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEvents != null) {
                        mEvents.onWebSocketConnected();
                    }
                }
            });
        }

        @Override
        public void onMessage(final String payload) {
            LogUtils.d(TAG, "rtcmessage onMessage " + payload);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEvents != null) {
                        mEvents.onWebSocketRecvMessage(payload);
                    }
                }
            });
        }

        @Override
        public void onClose(int code, String reason) {
            // Close code 2 schedules a reconnect until mReConnectCount attempts have been made
            if (code == 2) {
                // Example with the defaults: the first code-2 close at count 0 posts a run that
                // raises the count to 1, and a second close leads to 2. A third close finds 2 >=
                // 2, reports "connect error" and resets to 0, so two reconnects are tried in all.
                if (mReConnectNum >= mOptions.mReConnectCount) {
                    mHandler.removeCallbacks(mReConnectRunable);
                    if (mEvents != null) {
                        mEvents.onWebSocketConnectStatus("RTC Signal WebSocket " + "connect error");
                    }
                    mReConnectNum = 0;
                    return;
                } else {
                    mHandler.postDelayed(mReConnectRunable, mOptions.mReConnectDelay);
                }
            } else {
                // Any other close code goes to the listener directly from here, without being
                // posted to mHandler.
                if (mEvents != null) {
                    mEvents.onWebSocketDisconnected(code);
                }

            }
        }
    };

    void innerConnect() {
        LogUtils.d(TAG, "rtcmessage innerConnect");
        connect();
    }

    /**
     * Pending reconnects are cancelled first, so a queued run cannot reopen the connection after
     * an explicit disconnect. The field is then nulled, so the next connect builds a fresh
     * WebSocketConnection. The listener gets onWebSocketDisconnected(0) even when no connection
     * existed.
     */
    private void innerDisconnect() {
        LogUtils.d(TAG, "rtcmessage innerDisconnect");
        mHandler.removeCallbacks(mReConnectRunable);
        mIsDisconnected = true;
        synchronized (this) {
            if (webSocketConnection != null) {
                LogUtils.d(TAG, "rtcmessage cutOff");
                webSocketConnection.cutOff(false);
                LogUtils.d(TAG, "rtcmessage cutOff end");
                webSocketConnection = null;
            }
        }
        if (mEvents != null) {
            mEvents.onWebSocketDisconnected(0);
        }
    }

}
