// Part of the ExoPlayer 2 stand-in (com.google.android.exoplayer2): the player ExoPlayer.Builder
// makes, playing the media item with android.media.MediaPlayer on the attached surface.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import java.io.IOException;

final class MediaPlayerExoPlayer implements ExoPlayer {
    private static final String TAG = "ExoPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private MediaItem mediaItem;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean prepared;
    private boolean playWhenReady;
    private SurfaceHolder surfaceHolder;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    MediaPlayerExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void prepare() {
        releasePlayer();
        if (mediaItem == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, mediaItem.uri);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + mediaItem.uri, e);
            player.release();
            return;
        }
        mediaPlayer = player;
        // Any mode other than REPEAT_MODE_OFF loops the single item, which for one media item is
        // what ExoPlayer's ONE and ALL both do.
        player.setLooping(repeatMode != REPEAT_MODE_OFF);
        if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            player.setDisplay(surfaceHolder);
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        // Errors are only logged. Returning true marks them handled, so MediaPlayer skips its
        // completion callback, and no listener hears of the failure, unlike ExoPlayer, which
        // reports a PlaybackException.
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "playback error " + what + "/" + extra);
            return true;
        });
        player.prepareAsync();
    }

    @Override
    public void play() {
        playWhenReady = true;
        if (prepared && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        }
    }

    @Override
    public void release() {
        releasePlayer();
        setVideoSurfaceHolder(null);
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder == null) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
            return;
        }
        holder.addCallback(surfaceCallback);
        if (mediaPlayer != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
