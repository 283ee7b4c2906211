/*
 * Plays a video into this TextureView through a MediaPlayer that is created lazily by
 * setDataSource, which also registers the view as its own surface-texture and video-size listener.
 * Once a surface texture exists, the player draws into a Surface that wraps it. Each reported
 * video size rebuilds a transform matrix, which either crops the video to fill the view or leaves
 * the default stretch. setDataSource must run before prepareAsync, setOnCompletionListener and
 * setOnErrorListener, because those use the player without a null check. Detaching from the window
 * stops and releases the player.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link TextureView} that plays video through a {@link MediaPlayer} and exposes a few of its
 * methods. Rendering to a texture instead of a surface allows transforms such as center cropping
 * to be applied to the video.
 */
public class CroppableVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer
        .OnVideoSizeChangedListener {

    /**
     * This is null until setDataSource, and null again after release() or after the view detaches.
     */
    @Nullable
    private MediaPlayer mediaPlayer;
    /**
     * Read only in onVideoSizeChanged, so a change made through setCenterCrop shows in the
     * transform after the player next reports a video size.
     */
    private boolean centerCrop;

    public CroppableVideoView(Context context) {
        this(context, null);
    }

    public CroppableVideoView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CroppableVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true only when a new player was built; false tells setDataSource that an existing
     * player needs a reset before it takes a new source.
     */
    private boolean initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener(this);
            setSurfaceTextureListener(this);
            // A surface that is already available had its callback before this listener was set.
            if (isAvailable()) {
                onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
            }
            return true;
        }
        return false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops, resets and releases the player, then unregisters both listeners, so a reattached
        // view starts again from setDataSource.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setOnVideoSizeChangedListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
            setSurfaceTextureListener(null);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        if (mediaPlayer != null) {
            // Each available surface texture gets its own new Surface for the player.
            mediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        // Returning false means the TextureView does not release the SurfaceTexture on its own
        // here.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
        if (width > 0 && height > 0) {
            final Matrix matrix = new Matrix();
            if (centerCrop) {
                // TextureView stretches the video to the view's size, and these ratios undo that
                // stretch. For a 1080x1920 view and 1920x1080 video, ratioSx = 0.5625, ratioSy ≈
                // 1.778 and the max ≈ 1.778, which gives a scale of about 3.16 in x and 1 in y
                // about the view centre, so the video covers the view and the sides are cropped.
                final float ratioSx = (float) getWidth() / width;
                final float ratioSy = (float) getHeight() / height;
                final float ratioSmax = Math.max(ratioSx, ratioSy);

                matrix.setScale(
                        ratioSmax / ratioSx,
                        ratioSmax / ratioSy,
                        getWidth() / 2f,
                        getHeight() / 2f);
            } else {
                // The identity scale keeps the default stretch to fill the view.
                matrix.setScale(1, 1, 0, 0);
            }

            setTransform(matrix);
        }
    }

    /**
     * Returns false only if MediaPlayer throws, for example in a state where pausing is not
     * allowed; with no player it still returns true.
     */
    public boolean pause() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            return true;
        } catch (final Exception ignored) {
            return false;
        }
    }

    public void prepareAsync(final MediaPlayer.OnPreparedListener listener) throws IllegalStateException {
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepareAsync();
    }

    /**
     * Keeps the surface listener, so a later setDataSource creates a new player and attaches it to
     * the surface that is already available.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public void setCenterCrop(final boolean isCenterCrop) {
        this.centerCrop = isCenterCrop;
        invalidate();
    }

    public void setDataSource(final Context context, final Uri uri) throws IOException {
        if (!initMediaPlayer()) {
            // The reset returns the reused player to its idle state, where a new data source is
            // accepted.
            mediaPlayer.reset();
        }
        mediaPlayer.setDataSource(context, uri);
    }

    public void setLooping(final boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(final MediaPlayer.OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener);
    }

    /**
     * Returns true without a player, and false only when MediaPlayer throws.
     */
    public boolean start() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            return true;
        } catch (final Exception ignored) {
            return false;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

}
