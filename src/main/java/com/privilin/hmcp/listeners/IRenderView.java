/*
 * Adds layout requests and video rotation to the base render view contract.
 */
package com.privilin.hmcp.listeners;

public interface IRenderView extends IRenderViewBase {
    void requestLayout();

    void setVideoRotation(int rotation);
}
