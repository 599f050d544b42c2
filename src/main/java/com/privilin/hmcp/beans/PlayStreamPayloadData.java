/*
 * The stream type plus the addresses needed to reach the stream: signalling, WebRTC details,
 * gsmUrl and the instance IP.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * Where and how to pull the stream of a granted instance.
 */
public class PlayStreamPayloadData implements Serializable {
    public String streamType;
    public String signalV2Url;
    public WebRtcInfo webRtcInfo;
    public String gsmUrl;
    public String instanceIP;
}
