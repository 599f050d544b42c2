/*
 * Receives player events: numbered states through onPlayStatus, plus queue exit, device status
 * text, keyboard visibility, a permission not granted, and input text.
 */
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;

public interface HmcpPlayerListener {
    /**
     * The codes run from 1 to 7 without gaps. A new code needs an unused number, since receivers
     * tell the states apart only by that number.
     */
    int STATUS_QUEUE = 1;
    int STATUS_START_STREAM = 2;
    int STATUS_FIRST_FRAME = 3;
    int STATUS_STOP = 4;
    int STATUS_ERROR = 5;
    int STATUS_RECONNECT = 6;
    /**
     * value: the cloud-service state (1 queueing, 2 instance granted)
     */
    int STATUS_CLOUD_SERVICE = 7;

    /**
     * @param status one of the STATUS_* values
     * @param value  queue position for STATUS_QUEUE, otherwise 0
     * @param data   message or reason
     */
    void onPlayStatus(int status, long value, String data);

    void onExitQueue();

    void onCloudDeviceStatus(String status);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onPermissionNotGranted(String permission);

    void onInputMessage(String message);
}
