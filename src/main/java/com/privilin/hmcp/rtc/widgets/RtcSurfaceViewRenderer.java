/*
 * Serves the WebRTC stream as a SurfaceView render target and turns touch positions into 0..1
 * fractions of its own bounds. setVideoRotation stores the angle and also rotates the view, the
 * four coordinate methods share fraction(), and the portrait pair reads the axes crosswise.
 */
package com.privilin.hmcp.rtc.widgets;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.privilin.hmcp.listeners.IRenderView;

/**
 * The surface the WebRTC stream is drawn on. Touch positions map to 0..1 fractions of the view; in portrait
 * the video is turned by 90 degrees, so the axes swap.
 */
public class RtcSurfaceViewRenderer extends SurfaceView implements IRenderView {
    private int mVideoRotation;

    public RtcSurfaceViewRenderer(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoRotation(int rotation) {
        mVideoRotation = rotation;
        setRotation(rotation);
    }

    public int getVideoRotation() {
        return mVideoRotation;
    }

    /**
     * Clamps value/size to 0..1 and gives 0 while size is not positive, as before layout: 250 of
     * 1000 gives 0.25, and -10 gives 0.
     */
    private static float fraction(float value, int size) {
        if (size <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, value / size));
    }

    @Override
    public float getLandscapeX(float x, float y) {
        return fraction(x - getX(), getWidth());
    }

    @Override
    public float getLandscapeY(float x, float y) {
        return fraction(y - getY(), getHeight());
    }

    @Override
    public float getPortaitX(float x, float y) {
        return fraction(y - getY(), getHeight());
    }

    @Override
    public float getPortaitY(float x, float y) {
        // The horizontal fraction is flipped, so a touch at the right edge gives 0 and one at the
        // left edge gives 1.
        return 1f - fraction(x - getX(), getWidth());
    }
}
