/*
 * Holds three public strings, signalUrl, coTurnUrl and roomId, added to the inherited
 * CloudPlayInfo, with no logic.
 */
package com.privilin.hmcp.rtc.widgets.beans;

import com.privilin.hmcp.beans.CloudPlayInfo;

/**
 * Session info of a WebRTC session: the stream address the start answer gave.
 */
public class RtcCloudPlayInfo extends CloudPlayInfo {
    public String signalUrl;
    public String coTurnUrl;
    public String roomId;
}
