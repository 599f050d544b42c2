/*
 * Serializable session description made of plain public fields plus one attached WebSocketManager.
 */
package com.privilin.hmcp.beans;

import com.privilin.hmcp.business.WebSocketManager;

import java.io.Serializable;

/**
 * What one play session is about: the game and user the app hands over in its play Bundle, and what the SaaS
 * grants (cid, cloud id).
 */
public class CloudPlayInfo implements Serializable {
    public String packageName;
    public String appChannel;
    public String userId;
    public String userToken;
    public String cToken;
    public String extraId;
    public int priority;
    public int playTime;
    public int orientation;
    public String cid;
    public String cloudId;
    public boolean isMatchStreamType = true;
    /**
     * Being transient, it is left out of Java serialization, so a deserialized copy has no manager
     * until setWebSocketManager is called again.
     */
    private transient WebSocketManager webSocketManager;

    public void setWebSocketManager(WebSocketManager webSocketManager) {
        this.webSocketManager = webSocketManager;
    }

    public WebSocketManager getWebSocketManager() {
        return webSocketManager;
    }
}
