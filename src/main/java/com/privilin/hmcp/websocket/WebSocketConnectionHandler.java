/*
 * Every event method is empty, so a subclass overrides only the events it cares about.
 */
package com.privilin.hmcp.websocket;

/**
 * Events of a WebSocketConnection, called on the connection's own thread. Close codes are the CLOSE_* values
 * of WebSocketConnection.
 */
public class WebSocketConnectionHandler {
    public void onOpen() {
    }

    public void onMessage(String payload) {
    }

    public void onClose(int code, String reason) {
    }
}
