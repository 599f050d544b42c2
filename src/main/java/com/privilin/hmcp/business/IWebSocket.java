/*
 * Send-only view of the session websockets; WebSocketManager returns false when that type is not
 * connected.
 */
package com.privilin.hmcp.business;

public interface IWebSocket {
    boolean sendTextMessage(WebSocketManager.WebSocketType type, String message);
}
