/*
 * Video player callbacks: the first frame shown, or a player error with its reason.
 */
package com.privilin.hmcp.listeners;

public interface HmcpVideoPlayerListener {
    void onFirstFrame();

    void onPlayerError(String reason);
}
