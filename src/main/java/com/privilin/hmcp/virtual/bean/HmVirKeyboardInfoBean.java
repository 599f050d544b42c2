/*
 * Carries the label, key code and rectangle of one selectable key, all fixed at construction;
 * HmVirKeyboardTextView reads them to label and place its view.
 */
package com.privilin.hmcp.virtual.bean;

/**
 * One key of the pick-a-key keyboards in the add dialog: its label, its Windows virtual-key code
 * and its place in the keyboard, in dp.
 */
public class HmVirKeyboardInfoBean {
    private String key;
    private int code;
    /**
     * These stay in dp here; they are converted to pixels only in HmVirKeyboardTextView.init.
     */
    private int x, y, width, height;

    public HmVirKeyboardInfoBean(String key, int code, int x, int y, int width, int height) {
        this.key = key;
        this.code = code;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getKey() {
        return key;
    }

    public int getCode() {
        return code;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
