/*
 * Lists the virtual overlays the stream view can show; NONE means no overlay.
 */
package com.privilin.hmcp.widgets.beans;

/**
 * Which virtual overlay is on the stream: none, the keyboard, or the xbox gamepad.
 */
public enum VirtualOperateType {
    NONE,
    VIRTUAL_KEYBOARD,
    VIRTUAL_STICK_XBOX
}
