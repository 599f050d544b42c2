/*
 * Show or hide state handed to HmcpPlayerListener.onCloudPlayerKeyboardStatusChanged.
 */
package com.privilin.hmcp.enums;

public enum CloudPlayerKeyboardStatus {
    CLOUD_PLAYER_KEYBOARD_STATUS_SHOW, CLOUD_PLAYER_KEYBOARD_STATUS_HIDE
}
