/*
 * Gets a success flag and a message from onColorModeResult.
 */
package com.privilin.hmcp.listeners;

public interface ColorModeListener {
    void onColorModeResult(boolean success, String msg);
}
