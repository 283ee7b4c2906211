/*
 * Binds the multicard item thumbnail layout: a ConstraintLayout root with a Lottie thumbnail and a
 * play-button ImageView. inflate delegates to bind, which finds the two children by id, thumbnail
 * first, and throws naming the first one that is absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowcaseNMulticardItemThumbBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView multicardItemThumb;

  public final ImageView playButton;

  public static ShowcaseNMulticardItemThumbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowcaseNMulticardItemThumbBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout parameters. The explicit addView below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.showcase_n_multicard_item_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ShowcaseNMulticardItemThumbBinding(ConstraintLayout rootView,
      LottieAnimationView multicardItemThumb, ImageView playButton) {
    this.rootView = rootView;
    this.multicardItemThumb = multicardItemThumb;
    this.playButton = playButton;
  }

  public static ShowcaseNMulticardItemThumbBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both children are missing, only multicard_item_thumb is reported. The block breaks on the
    // first failure, and id still holds that value.
    missingId: {
      id = R.id.multicard_item_thumb;
      LottieAnimationView multicardItemThumb = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (multicardItemThumb == null) {
        break missingId;
      }

      id = R.id.play_button;
      // The play button is searched for among the root's descendants. A view with this id that is
      // not an ImageView fails the cast instead of being reported as missing.
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ShowcaseNMulticardItemThumbBinding((ConstraintLayout) rootView,
          multicardItemThumb, playButton);
    }
    // Converts the id recorded before the break into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
