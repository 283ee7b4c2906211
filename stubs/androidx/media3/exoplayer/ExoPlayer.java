// Stand-in for androidx.media3:media3-exoplayer's ExoPlayer: a Player that also takes MediaSources, built by its
// Builder.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {

    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        final Context context;
        long seekBackIncrementMs = 5000;
        long seekForwardIncrementMs = 15000;
        boolean built;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSeekBackIncrementMs(long ms) {
            seekBackIncrementMs = ms;
            return this;
        }

        public Builder setSeekForwardIncrementMs(long ms) {
            seekForwardIncrementMs = ms;
            return this;
        }

        public ExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() already called");
            }
            built = true;
            return new ExoPlayerImpl(this);
        }
    }
}
