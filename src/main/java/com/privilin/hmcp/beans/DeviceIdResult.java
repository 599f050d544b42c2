/*
 * SaaS answer that carries a device id inside the common envelope.
 */
package com.privilin.hmcp.beans;

public class DeviceIdResult extends BaseResult {
    public String deviceId;
}
