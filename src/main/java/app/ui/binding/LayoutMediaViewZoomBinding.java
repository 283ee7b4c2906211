/*
 * Binds the zoomable media layout, whose FrameLayout root doubles as the container field. The root
 * holds a media3 PlayerView, a loader view used as the video progress bar, a CardView and
 * ToggleButton for video sound, and a zoomable image view. bind casts the root first and then
 * requires the five children in turn, throwing a NullPointerException naming the first missing id.
 * inflate creates the hierarchy and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.zoomableimage.ZoomableImageView;
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/layout_media_view_zoom}.
 *
 * <p>The root is a {@link FrameLayout} that is also the {@code container} view.
 */
public final class LayoutMediaViewZoomBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * This is the same object as root. findChildViewById looks only at descendants and never
     * matches the root view itself, so bind obtains this field by casting rather than by id.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PlayerView playerView;

    /**
     * The class is a loader view, not a ProgressBar subclass as far as this code shows, but it is
     * bound under the video progress bar id.
     */
    @NonNull
    public final ShopDisneyLoader videoProgressBar;

    @NonNull
    public final CardView videoSoundCardView;

    @NonNull
    public final ToggleButton videoSoundToggle;

    @NonNull
    public final ZoomableImageView zoomableImage;

    private LayoutMediaViewZoomBinding(@NonNull FrameLayout root,
                                       @NonNull FrameLayout container,
                                       @NonNull PlayerView playerView,
                                       @NonNull ShopDisneyLoader videoProgressBar,
                                       @NonNull CardView videoSoundCardView,
                                       @NonNull ToggleButton videoSoundToggle,
                                       @NonNull ZoomableImageView zoomableImage) {
        this.root = root;
        this.container = container;
        this.playerView = playerView;
        this.videoProgressBar = videoProgressBar;
        this.videoSoundCardView = videoSoundCardView;
        this.videoSoundToggle = videoSoundToggle;
        this.zoomableImage = zoomableImage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Lookups follow field order: player, progress bar, sound card, sound toggle, zoomable image.
     * If several are missing, only the first in that order is named.
     */
    @NonNull
    public static LayoutMediaViewZoomBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // even when children are also missing.
        FrameLayout container = (FrameLayout) rootView; // root == container
        int id;

        id = ViewIds.player_view;
        // A view of another class under this id throws ClassCastException at this assignment
        // rather than yielding null.
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.video_progress_bar;
        ShopDisneyLoader videoProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (videoProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.video_sound_card_view;
        CardView videoSoundCardView = ViewBindings.findChildViewById(rootView, id);
        if (videoSoundCardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.video_sound_toggle;
        ToggleButton videoSoundToggle = ViewBindings.findChildViewById(rootView, id);
        if (videoSoundToggle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.zoomable_image;
        ZoomableImageView zoomableImage = ViewBindings.findChildViewById(rootView, id);
        if (zoomableImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // container is passed twice, filling both the root and the container parameters.
        return new LayoutMediaViewZoomBinding(container, container, playerView,
                videoProgressBar, videoSoundCardView, videoSoundToggle, zoomableImage);
    }

    @NonNull
    public static LayoutMediaViewZoomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so that the returned view is the FrameLayout root that bind casts.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(LayoutResources.layout_media_view_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
