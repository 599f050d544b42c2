/*
 * Receives the streamer IP address as a plain string in one call.
 */
package com.privilin.hmcp.listeners;

public interface HmStreamerIPCallback {
    void onStreamerIP(String ip);
}
