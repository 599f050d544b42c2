/*
 * The callback FloatBallView invokes when its ball area is tapped.
 */
package com.brivofen.kuka.function.widget;

public interface OnFloatBallClickListener {
    void onFloatBallClick();
}
