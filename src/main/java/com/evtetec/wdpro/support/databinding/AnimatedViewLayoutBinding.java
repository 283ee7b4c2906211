/*
 * Inflates the animated view layout straight into a parent supplied by the caller and exposes four
 * media views found beneath it: a GIF image, an animation view, a static image and a croppable
 * video view. The binding's root is that parent rather than a newly inflated top view, so there is
 * no inflate overload without a parent. bind throws an exception naming the missing ID if any of
 * the four views is absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.CroppableVideoView;

public final class AnimatedViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind, which for inflate is
   * the caller's parent.
   */
  private final View rootView;

  public final ImageView animatedViewGifImageView;

  public final LottieAnimationView animatedViewLottieView;

  public final ImageView animatedViewStaticImageView;

  public final CroppableVideoView animatedViewVideoView;

  private AnimatedViewLayoutBinding(View rootView,
      ImageView animatedViewGifImageView,
      LottieAnimationView animatedViewLottieView,
      ImageView animatedViewStaticImageView,
      CroppableVideoView animatedViewVideoView) {
    this.rootView = rootView;
    this.animatedViewGifImageView = animatedViewGifImageView;
    this.animatedViewLottieView = animatedViewLottieView;
    this.animatedViewStaticImageView = animatedViewStaticImageView;
    this.animatedViewVideoView = animatedViewVideoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required. The two-argument inflate attaches the inflated content to parent, and
   * bind then runs on parent, so the binding's root is parent. A null parent throws
   * NullPointerException with the message "parent" before anything is inflated.
   */
  public static AnimatedViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.animated_view_layout, parent);
    return bind(parent);
  }

  public static AnimatedViewLayoutBinding bind(View rootView) {
    // A failed lookup leaves the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.animated_view_gif_image_view;
      ImageView animatedViewGifImageView = ViewBindings.findChildViewById(rootView, id);
      if (animatedViewGifImageView == null) {
        break missingId;
      }

      id = R.id.animated_view_lottie_view;
      LottieAnimationView animatedViewLottieView = ViewBindings.findChildViewById(rootView, id);
      if (animatedViewLottieView == null) {
        break missingId;
      }

      id = R.id.animated_view_static_image_view;
      ImageView animatedViewStaticImageView = ViewBindings.findChildViewById(rootView, id);
      if (animatedViewStaticImageView == null) {
        break missingId;
      }

      id = R.id.animated_view_video_view;
      CroppableVideoView animatedViewVideoView = ViewBindings.findChildViewById(rootView, id);
      if (animatedViewVideoView == null) {
        break missingId;
      }

      // The view passed in is stored as the root without a cast, so bind accepts a root of any
      // View type.
      return new AnimatedViewLayoutBinding(rootView, animatedViewGifImageView,
          animatedViewLottieView, animatedViewStaticImageView, animatedViewVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
