/*
 * List of input operations, each a mouse button action with optional mouse and cursor points.
 */
package com.privilin.hmcp.beans;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Custom input operations an app sends through the video view (sendCustomKeycode); mouse
 * buttons without positions get the current mouse and cursor positions filled in.
 */
public class HMInputOpData {
    public ArrayList<HMOneInputOPData> opListArray = new ArrayList<>();

    public static class HMOneInputOPData {
        public HMOneInputOPData_InputOP inputOp;
        public Point mousePosition;
        public Point cursorPosition;

        /**
         * Only the left and right mouse buttons can be expressed.
         */
        public enum HMOneInputOPData_InputOP {
            HMOneInputOPData_InputOP_OpMouseButtonLeft,
            HMOneInputOPData_InputOP_OpMouseButtonRight
        }
    }
}
