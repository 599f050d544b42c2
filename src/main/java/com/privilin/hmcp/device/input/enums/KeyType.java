/*
 * Three keys declared in the order HOME, BACK, MENU, so their ordinals run from 0 to 2.
 */
package com.privilin.hmcp.device.input.enums;

/**
 * System keys that can be sent to a cloud device.
 */
public enum KeyType {
    HOME,
    BACK,
    MENU
}
