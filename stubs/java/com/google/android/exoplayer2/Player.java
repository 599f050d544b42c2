// Stand-in for ExoPlayer 2's Player interface (com.google.android.exoplayer2): the calls the app and
// the PlayerView stand-in make on a player.
package com.google.android.exoplayer2;

import android.view.SurfaceHolder;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void setRepeatMode(int repeatMode);

    void release();

    /** The surface the video is drawn on; null detaches it. */
    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);
}
