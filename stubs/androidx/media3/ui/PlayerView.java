// Stand-in for androidx.media3:media3-ui's PlayerView: shows a Player's video surface (an AspectRatioFrameLayout with
// a shutter) and, when enabled, its playback controller.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public static final int SHOW_BUFFERING_NEVER = 0;
    public static final int SHOW_BUFFERING_WHEN_PLAYING = 1;
    public static final int SHOW_BUFFERING_ALWAYS = 2;

    private final AspectRatioFrameLayout contentFrame;
    private final View shutterView;
    private final View surfaceView;
    private final SubtitleView subtitleView;
    private Player player;
    private boolean useController = true;
    private boolean controllerVisible;
    private boolean controllerAutoShow = true;
    private int controllerShowTimeoutMs = 5000;
    private boolean keepContentOnPlayerReset;
    private int showBuffering = SHOW_BUFFERING_NEVER;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        shutterView = new View(context);
        shutterView.setBackgroundColor(0xFF000000);
        // This is a plain View, unlike the library's SurfaceView or TextureView, and nothing
        // renders onto it.
        surfaceView = new View(context);
        contentFrame.addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentFrame.addView(shutterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        subtitleView = new SubtitleView(context);
        contentFrame.addView(subtitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        this.player = player;
        // Only the controller flag changes here; the library's setPlayer also moves the video
        // surface and listeners to the new player.
        if (useController && controllerAutoShow && player != null) {
            showController();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public boolean getUseController() {
        return useController;
    }

    public void showController() {
        controllerVisible = useController;
    }

    public void hideController() {
        controllerVisible = false;
    }

    public boolean isControllerFullyVisible() {
        return controllerVisible;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public boolean getControllerAutoShow() {
        return controllerAutoShow;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    /**
     * The argument is ignored, so touches still toggle the controller in performClick.
     */
    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
        this.keepContentOnPlayerReset = keepContentOnPlayerReset;
    }

    /**
     * The value is only stored and no buffering indicator is ever shown, unlike the library.
     */
    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    /** The view the video is rendered on. */
    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public AspectRatioFrameLayout getVideoSurfaceContainer() {
        return contentFrame;
    }

    @Override
    public boolean performClick() {
        if (useController) {
            controllerVisible = !controllerVisible;
        }
        return super.performClick();
    }
}
