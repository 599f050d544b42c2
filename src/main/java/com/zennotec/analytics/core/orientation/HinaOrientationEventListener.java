/*
 * Snaps raw sensor angles to the nearest quarter turn and reports the device as portrait or
 * landscape. onOrientationChanged stores 0, 90, 180 or 270, and getOrientation maps 0 and 180 to
 * "portrait" and 90 and 270 to "landscape". The enable flag only gates what getOrientation
 * returns. The lifecycle callback reads that flag through isEnableState to decide whether tracking
 * must be stopped and resumed.
 */
package com.zennotec.analytics.core.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

public class HinaOrientationEventListener extends OrientationEventListener {

    private static final int DEGREE_0 = 0;
    private static final int DEGREE_45 = 45;
    private static final int DEGREE_90 = 90;
    private static final int DEGREE_135 = 135;
    private static final int DEGREE_180 = 180;
    private static final int DEGREE_225 = 225;
    private static final int DEGREE_270 = 270;
    private static final int DEGREE_315 = 315;

    private static final String ORIENTATION_PORTRAIT = "portrait"; //垂直方向
    private static final String ORIENTATION_LANDSCAPE = "landscape"; //水平方向

    /**
     * When false, getOrientation returns null even though sensor updates keep changing
     * mCurrentOrientation.
     */
    private boolean mEnableState = true;
    /**
     * Holds only 0, 90, 180 or 270; it starts at 0, so the answer before any sensor reading is
     * portrait.
     */
    private int mCurrentOrientation;


    public HinaOrientationEventListener(Context context, int rate) {
        super(context, rate);
    }

    public String getOrientation() {
        if(!mEnableState) {
            return null;
        }

        switch (mCurrentOrientation) {
            case DEGREE_0:
            case DEGREE_180:
                return ORIENTATION_PORTRAIT;
            case DEGREE_90:
            case DEGREE_270:
                return ORIENTATION_LANDSCAPE;
            default:
                return null;
        }
    }

    public void setState(boolean enableState) {
        mEnableState = enableState;
    }

    public boolean isEnableState() {
        return mEnableState;
    }

    @Override
    public void onOrientationChanged(int rotation) {
        // Readings while the device lies flat are ignored, so the last known orientation is kept.
        if (rotation == ORIENTATION_UNKNOWN) {
            return;
        }

        // Angles below 45 or above 315 count as upright (for example 20 or 340 give 0). Exactly
        // 45, 135, 225 or 315 match no inner branch, so the previous value stays. For example, 100
        // gives 90, which reads as landscape.
        if (rotation >= DEGREE_45 && rotation <= DEGREE_315) {
            if (rotation > DEGREE_45 && rotation < DEGREE_135) {
                mCurrentOrientation = DEGREE_90;
            } else if (rotation > DEGREE_135 && rotation < DEGREE_225) {
                mCurrentOrientation = DEGREE_180;
            } else if (rotation > DEGREE_225 && rotation < DEGREE_315) {
                mCurrentOrientation = DEGREE_270;
            }
        } else {
            mCurrentOrientation = DEGREE_0;
        }
    }
}
