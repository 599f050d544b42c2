/*
 * Tells the app to show its loading state when true and to hide it when false.
 */
package com.privilin.hmcp.listeners;

public interface HmcpUIListener {
    void onLoadingShow(boolean show);
}
