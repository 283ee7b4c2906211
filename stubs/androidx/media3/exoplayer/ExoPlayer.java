// Stand-in for androidx.media3:media3-exoplayer's ExoPlayer: a Player that also takes MediaSources, built by its
// Builder.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public interface ExoPlayer extends Player {

    void setMediaSource(MediaSource mediaSource);

    void setMediaSource(MediaSource mediaSource, boolean resetPosition);

    TrackSelector getTrackSelector();

    final class Builder {
        final Context context;
        long seekBackIncrementMs = 5000;
        long seekForwardIncrementMs = 15000;
        boolean built;
        TrackSelector trackSelector;
        LoadControl loadControl = new DefaultLoadControl();
        SeekParameters seekParameters = SeekParameters.DEFAULT;
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        boolean handleAudioFocus;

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

        public Builder setTrackSelector(TrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public Builder setSeekParameters(SeekParameters seekParameters) {
            this.seekParameters = seekParameters;
            return this;
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            this.audioAttributes = audioAttributes;
            this.handleAudioFocus = handleAudioFocus;
            return this;
        }

        /**
         * Only the track selector reaches the player, so the seek, load, audio and focus settings
         * are ignored; without setTrackSelector the selector is null, where media3 defaults to a
         * DefaultTrackSelector.
         */
        public ExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() already called");
            }
            built = true;
            return new ExoPlayerImpl(this);
        }
    }
}
