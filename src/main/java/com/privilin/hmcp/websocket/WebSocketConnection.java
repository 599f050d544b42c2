/*
 * Keeps at most one text websocket open through OkHttp and forwards its open, message and close
 * events to a WebSocketConnectionHandler. connect builds a client from the keep-alive options and
 * stores the socket; the listener callbacks clear that socket and the connected flag when the link
 * ends, which is what lets connect run again. cutOff raises a flag before closing, so the close or
 * failure it causes is not reported to the handler.
 */
package com.privilin.hmcp.websocket;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.websocket.exceptions.WebSocketException;
import com.privilin.hmcp.websocket.types.WebSocketOptions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A text websocket over OkHttp. Pings follow the options (interval x count max before the connection counts
 * as lost).
 */
public class WebSocketConnection {
    /**
     * These codes are this class's own values for WebSocketConnectionHandler.onClose, not
     * websocket protocol close codes.
     */
    public static final int CLOSE_NORMAL = 1;
    public static final int CLOSE_CANNOT_CONNECT = 2;
    public static final int CLOSE_CONNECTION_LOST = 3;

    private final String mTag;
    private volatile WebSocket mWebSocket;
    private volatile boolean mConnected;
    /**
     * Set by cutOff and cleared by every connect; while it is set, onClosed and onFailure stay
     * silent toward the handler.
     */
    private volatile boolean mCutOff;
    private OkHttpClient mClient;

    public WebSocketConnection(String tag, Context context) {
        mTag = tag;
    }

    public void connect(String uri, final WebSocketConnectionHandler handler, WebSocketOptions options) throws WebSocketException {
        if (TextUtils.isEmpty(uri) || !(uri.startsWith("ws://") || uri.startsWith("wss://"))) {
            throw new WebSocketException("invalid websocket uri: " + uri);
        }
        // mWebSocket stays non-null from connect until onClosed, onFailure or cutOff clears it, so
        // a second connect in that span throws.
        if (mWebSocket != null) {
            throw new WebSocketException("already connected");
        }
        WebSocketOptions opts = options == null ? new WebSocketOptions() : options;
        mCutOff = false;
        // With the default options: a ping every 10 s and a connect timeout of 5 × max(1, 3) = 15
        // s; a count max of 0 or less still counts as 1. A read timeout of 0 means none, so a
        // silent link is found by the pings.
        mClient = new OkHttpClient.Builder()
                .pingInterval(opts.getAutoPingInterval(), TimeUnit.SECONDS)
                .connectTimeout(opts.getAutoPingTimeout() * Math.max(1, opts.getAutoPingTimeoutCountMax()), TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .build();
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(uri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mConnected = true;
                if (handler != null) {
                    handler.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (handler != null) {
                    handler.onMessage(text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the peer's close with code 1000 so the closing handshake can finish and
                // onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                mConnected = false;
                mWebSocket = null;
                if (handler != null && !mCutOff) {
                    // The handler always hears CLOSE_NORMAL here, whatever close code the peer
                    // sent; only the peer's reason text is passed through.
                    handler.onClose(CLOSE_NORMAL, reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // The flag is read before it is cleared: a failure after onOpen reports
                // CLOSE_CONNECTION_LOST, one before onOpen (unreachable host, refused handshake)
                // reports CLOSE_CANNOT_CONNECT.
                boolean wasConnected = mConnected;
                mConnected = false;
                mWebSocket = null;
                LogUtils.e(mTag, "websocket failure " + t);
                if (handler != null && !mCutOff) {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null on.
                    handler.onClose(wasConnected ? CLOSE_CONNECTION_LOST : CLOSE_CANNOT_CONNECT, String.valueOf(t.getMessage()));
                }
            }
        });
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void sendMessage(String payload) {
        // The field is read once into a local, so a concurrent onClosed or cutOff nulling it
        // cannot fall between the check and the send; a null payload is dropped silently.
        WebSocket webSocket = mWebSocket;
        if (webSocket != null && payload != null) {
            webSocket.send(payload);
        }
    }

    /**
     * Drops the connection without telling the handler; when force is set the socket is cancelled rather than
     * closed politely.
     */
    public void cutOff(boolean force) {
        // The flag is raised before the socket is closed or cancelled, so the callbacks that step
        // triggers already see it.
        mCutOff = true;
        mConnected = false;
        WebSocket webSocket = mWebSocket;
        mWebSocket = null;
        if (webSocket != null) {
            if (force) {
                webSocket.cancel();
            } else {
                webSocket.close(1000, "cut off");
            }
        }
    }
}
