// Stand-in for ExoPlayer 2's AspectRatioFrameLayout (com.google.android.exoplayer2.ui): only the
// resize-mode constant the app passes to PlayerView.
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FILL = 3;

    private AspectRatioFrameLayout() {
    }
}
