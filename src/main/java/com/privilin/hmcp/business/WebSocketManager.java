/*
 * Keeps at most one WebSocketConnection per WebSocketType in an EnumMap and guards every access
 * with the object's lock. connect() replaces any existing connection of that type,
 * sendTextMessage() writes only to a live one and reports whether it did, and
 * disconnect/disconnectAll remove connections and cut them off. CloudPlayInfo is read only to put
 * the cid into log lines.
 */
package com.privilin.hmcp.business;

import android.content.Context;

import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.websocket.WebSocketConnection;
import com.privilin.hmcp.websocket.WebSocketConnectionHandler;
import com.privilin.hmcp.websocket.exceptions.WebSocketException;
import com.privilin.hmcp.websocket.types.WebSocketOptions;

import java.util.EnumMap;
import java.util.Map;

/**
 * The session's websockets, one per type (the instance channel carries input text to the cloud instance).
 */
public class WebSocketManager implements IWebSocket {
    private static final String TAG = "WebSocketManager";

    public enum WebSocketType {
        TYPE_INSTANCE
    }

    private final Context mContext;
    /**
     * Holds only connections whose connect() call did not throw; a type missing here counts as not
     * connected.
     */
    private final Map<WebSocketType, WebSocketConnection> mConnections = new EnumMap<>(WebSocketType.class);
    private CloudPlayInfo mCloudPlayInfo;

    public WebSocketManager(Context context) {
        mContext = context;
    }

    public void setCloudPlayInfo(CloudPlayInfo cloudPlayInfo) {
        mCloudPlayInfo = cloudPlayInfo;
    }

    public synchronized void connect(WebSocketType type, String url, WebSocketConnectionHandler handler) {
        // Dropping the old connection first keeps one connection per type; the nested call reuses
        // the lock already held.
        disconnect(type);
        // Each connection is named after its type, for example TYPE_INSTANCE.
        WebSocketConnection connection = new WebSocketConnection(type.name(), mContext);
        try {
            connection.connect(url, handler, new WebSocketOptions());
            // Stored only after connect() returns. On a WebSocketException the failure is logged
            // and the type stays absent, so later sends return false.
            mConnections.put(type, connection);
        } catch (WebSocketException e) {
            LogUtils.e(TAG, "connect " + type + " failed: " + e.getMessage());
        }
    }

    @Override
    public synchronized boolean sendTextMessage(WebSocketType type, String message) {
        WebSocketConnection connection = mConnections.get(type);
        // A missing entry and a connection that is no longer connected both return false without
        // sending anything.
        if (connection == null || !connection.isConnected()) {
            LogUtils.e(TAG, "sendTextMessage " + type + " not connected, cid " + (mCloudPlayInfo == null ? "" : mCloudPlayInfo.cid));
            return false;
        }
        connection.sendMessage(message);
        return true;
    }

    public synchronized void disconnect(WebSocketType type) {
        // Removed before being cut off, so the map never keeps a connection that is closing; an
        // absent type is a no-op.
        WebSocketConnection connection = mConnections.remove(type);
        if (connection != null) {
            connection.cutOff(false);
        }
    }

    public synchronized void disconnectAll() {
        // Walks every enum value, so new types are covered without changing this loop.
        for (WebSocketType type : WebSocketType.values()) {
            disconnect(type);
        }
    }
}
