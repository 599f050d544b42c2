// Stand-in for ExoPlayer 2's PlayerView (com.google.android.exoplayer2.ui): a layout view holding a
// SurfaceView that the set player draws on. The picture is stretched to the view (the app's
// RESIZE_MODE_FILL); there are no playback controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs only reaches FrameLayout. PlayerView's own XML attributes, such as resize_mode and
        // use_controller, are not read in this stub.
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    public void setResizeMode(int resizeMode) {
        // the surface always fills the view (RESIZE_MODE_FILL)
    }

    public void setUseController(boolean useController) {
        // no controller is drawn
    }
}
