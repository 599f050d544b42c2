/*
 * Mutable float point that starts at (0, 0) and prints as FPoint(x, y).
 */
package com.privilin.hmcp.beans;

/**
 * A point with float coordinates (stream position before scaling).
 */
public class FPoint {
    public float x;
    public float y;

    public FPoint() {
    }

    @Override
    public String toString() {
        return "FPoint(" + x + ", " + y + ")";
    }
}
