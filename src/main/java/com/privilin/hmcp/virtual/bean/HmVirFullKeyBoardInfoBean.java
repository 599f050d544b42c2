/*
 * Holds one full-keyboard key as its caller builds it. Every field is set once in the constructor
 * and is only read afterwards, since the class has no setters.
 */
package com.privilin.hmcp.virtual.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One key of the full soft keyboard: label, place in the 15 x 6 grid (row and column from 1), the
 * cells it spans, and the keys it sends (more than one for shifted symbols).
 */
public class HmVirFullKeyBoardInfoBean {
    private String name;
    private int row;
    private int column;
    private int rowNum;
    private int columnNum;
    private boolean needChangeTxtColor;
    private List<HmVirtualViewBean.KeysDTO> keys;

    public HmVirFullKeyBoardInfoBean(String name, int row, int column, int rowNum, int columnNum, boolean needChangeTxtColor, HmVirtualViewBean.KeysDTO... keys) {
        this.name = name;
        this.row = row;
        this.column = column;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.needChangeTxtColor = needChangeTxtColor;
        this.keys = new ArrayList<>();
        // The varargs array is copied into a new list, so a key built with no keys gets an empty
        // list rather than null.
        for (HmVirtualViewBean.KeysDTO key : keys) {
            this.keys.add(key);
        }
    }

    public String getName() {
        return name;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public boolean isNeedChangeTxtColor() {
        return needChangeTxtColor;
    }

    /**
     * Returns the bean's own list, so any change a caller makes to it shows up in this bean.
     */
    public List<HmVirtualViewBean.KeysDTO> getKeys() {
        return keys;
    }
}
