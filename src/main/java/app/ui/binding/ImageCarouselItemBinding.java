/*
 * Binds the four required views of the image carousel item: the image, the video shadow, the card
 * and the play thumbnail. inflate() adds the layout's contents straight into a given parent and
 * then binds that parent, so the parent becomes the root. bind() can also be called on a root
 * built elsewhere. A missing view ends bind() with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ImageCarouselItemBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView image;
  @NonNull public final ImageView videoShadow;
  @NonNull public final CardView cardView;
  @NonNull public final ImageView playThumbnail;

  private ImageCarouselItemBinding(@NonNull View rootView, @NonNull ImageView image,
                                   @NonNull ImageView videoShadow, @NonNull CardView cardView,
                                   @NonNull ImageView playThumbnail) {
    this.rootView = rootView;

    this.image = image;
    this.videoShadow = videoShadow;
    this.cardView = cardView;
    this.playThumbnail = playThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate with a non-null parent attaches the inflated views to it, so its
   * return value is not needed. bind then runs over the parent, and lookups can match any of the
   * parent's children, not only the ones just added.
   */
  @NonNull
  public static ImageCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails fast with the
    // parameter name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResources.image_carousel_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageCarouselItemBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first miss, and viewId names that miss when the
    // block is left. For example, if the image and video shadow are found but the card is not, the
    // message names rounded_card_view.
    int viewId = ViewIds.item_carousel_image_view;
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ViewIds.item_carousel_video_shadow;
      ImageView videoShadow = ViewBindings.findChildViewById(rootView, viewId);
      if (videoShadow == null) {
        break missingId;
      }

      viewId = ViewIds.rounded_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, viewId);
      if (cardView == null) {
        break missingId;
      }

      viewId = ViewIds.video_play_thumbnail;
      ImageView playThumbnail = ViewBindings.findChildViewById(rootView, viewId);
      if (playThumbnail == null) {
        break missingId;
      }

      return new ImageCarouselItemBinding(rootView, image, videoShadow, cardView, playThumbnail);
    }

    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
