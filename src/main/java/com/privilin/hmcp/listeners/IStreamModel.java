package com.privilin.hmcp.listeners;

/**
 * A stream model (WebRTC or RTMP) as the video view drives it.
 */
public interface IStreamModel extends IBaseStreamModel {

}
