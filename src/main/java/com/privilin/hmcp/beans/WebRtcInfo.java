/*
 * WebRTC connection details: the signalling URL, coTurnUrl and the room id.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class WebRtcInfo implements Serializable {
    public String signalUrl;
    public String coTurnUrl;
    public String roomId;
}
