// Stand-in for androidx.media3:media3-exoplayer's ExoPlayerImpl: keeps the player's state (media item, prepared,
// playing, repeat mode, volume, position) and tells the listeners of each change; no media is decoded, so a
// prepared item is at once ready at position 0.
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

final class ExoPlayerImpl implements ExoPlayer {
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long positionMs;
    private boolean released;

    private final TrackSelector trackSelector;
    private Timeline timeline = Timeline.EMPTY;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    ExoPlayerImpl(Builder builder) {
        trackSelector = builder.trackSelector;
    }

    @Override
    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        // Always 0, and getDuration() always TIME_UNSET, since the timeline holds one item of
        // unknown duration; media3 reports the real index and, once known, the duration.
        return 0;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // No listener hears of this change, whereas media3 calls onPlaybackParametersChanged.
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
    }

    @Override
    public void setMediaSource(MediaSource mediaSource, boolean resetPosition) {
        long keptPosition = positionMs;
        setMediaSource(mediaSource);
        if (!resetPosition) {
            positionMs = keptPosition;
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        positionMs = 0;
        timeline = mediaItem == null ? Timeline.EMPTY : Timeline.of(mediaItem, Timeline.TIME_UNSET);
        for (Listener l : listeners) {
            l.onMediaItemTransition(mediaItem, 0);
            l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        setMediaItem(mediaSource.getMediaItem());
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepare() {
        if (released || mediaItem == null) {
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        setPlaybackState(STATE_READY);
        updatePlaying();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        setPlaybackState(STATE_IDLE);
        updatePlaying();
    }

    @Override
    public void release() {
        released = true;
        playWhenReady = false;
        playbackState = STATE_IDLE;
        playing = false;
        listeners.clear();
    }

    @Override
    public void seekTo(long positionMs) {
        PositionInfo oldPosition = new PositionInfo(0, this.positionMs);
        this.positionMs = Math.max(0, positionMs);
        PositionInfo newPosition = new PositionInfo(0, this.positionMs);
        for (Listener l : listeners) {
            l.onPositionDiscontinuity(oldPosition, newPosition, DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getDuration() {
        return Timeline.TIME_UNSET;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isLoading() {
        // True only while the state is BUFFERING, which prepare() leaves at once, so after any
        // call returns this is false; media3 reports whether the source is still loading.
        return playbackState == STATE_BUFFERING;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (Listener l : listeners) {
                l.onPlayWhenReadyChanged(playWhenReady, 1);
                l.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
        updatePlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            for (Listener l : listeners) {
                l.onRepeatModeChanged(repeatMode);
            }
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setVolume(float volume) {
        float clamped = Math.max(0f, Math.min(1f, volume));
        if (this.volume != clamped) {
            this.volume = clamped;
            for (Listener l : listeners) {
                l.onVolumeChanged(clamped);
            }
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public PlaybackException getPlayerError() {
        // Always null, since nothing is read and no error can occur; media3 returns the error that
        // sent the player to IDLE.
        return null;
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            boolean wasLoading = playbackState == STATE_BUFFERING;
            playbackState = state;
            for (Listener l : listeners) {
                l.onPlaybackStateChanged(state);
                l.onPlayerStateChanged(playWhenReady, state);
                if (wasLoading != (state == STATE_BUFFERING)) {
                    l.onLoadingChanged(state == STATE_BUFFERING);
                    l.onIsLoadingChanged(state == STATE_BUFFERING);
                }
            }
        }
    }

    private void updatePlaying() {
        boolean nowPlaying = playWhenReady && playbackState == STATE_READY;
        if (nowPlaying != playing) {
            playing = nowPlaying;
            for (Listener l : listeners) {
                l.onIsPlayingChanged(nowPlaying);
            }
        }
    }
}
