// Stand-in for ExoPlayer 2's ExoPlayer (com.google.android.exoplayer2): its Builder makes a player
// that plays through Android's MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new MediaPlayerExoPlayer(context);
        }
    }
}
