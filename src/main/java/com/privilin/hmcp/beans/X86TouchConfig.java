package com.privilin.hmcp.beans;

public class X86TouchConfig {
    /**
     * 800 ms of touch and a 10 unit offset are the defaults.
     */
    public static final int DEFAULT_MOUSE_SLIDE_TOUCH_TIME_MS = 800;
    public static final int DEFAULT_MOUSE_SLIDE_OFFSET = 10;
    /**
     * use  {@link #DEFAULT_MOUSE_SLIDE_TOUCH_TIME_MS} by default.
     */
    public long mouseSlideTouchTime = DEFAULT_MOUSE_SLIDE_TOUCH_TIME_MS;
    /**
     * use {@link #DEFAULT_MOUSE_SLIDE_OFFSET} by default.
     */
    public int mouseSlideOffset = DEFAULT_MOUSE_SLIDE_OFFSET;

}
