/*
 * Render view contract: the View to attach, plus touch-to-video mapping for each orientation.
 */
package com.privilin.hmcp.listeners;

import android.view.View;

public interface IRenderViewBase {
    View getView();

    /**
     * Position of a touch on the view as a 0..1 fraction of the video, landscape and portrait.
     */
    float getLandscapeX(float x, float y);

    float getLandscapeY(float x, float y);

    float getPortaitX(float x, float y);

    float getPortaitY(float x, float y);
}
