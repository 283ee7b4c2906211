/*
 * Binds the multicard navigation item layout, exposing its ConstraintLayout root, a Lottie
 * thumbnail and a placeholder TextView. The root is also returned as imageWrapper, so bind
 * searches only two views by id. inflate always finishes through bind, and bind throws when either
 * child is missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowcaseNMulticardNavigationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root, and bind never looks this id up.
   */
  public final ConstraintLayout imageWrapper;

  public final LottieAnimationView multicardItemThumb;

  public final TextView placeHolderVw;

  public static ShowcaseNMulticardNavigationItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowcaseNMulticardNavigationItemBinding inflate(
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. addView below runs
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.showcase_n_multicard_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ShowcaseNMulticardNavigationItemBinding(ConstraintLayout rootView,
      ConstraintLayout imageWrapper, LottieAnimationView multicardItemThumb,
      TextView placeHolderVw) {
    this.rootView = rootView;
    this.imageWrapper = imageWrapper;
    this.multicardItemThumb = multicardItemThumb;
    this.placeHolderVw = placeHolderVw;
  }

  public static ShowcaseNMulticardNavigationItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Suppose the thumbnail is found but place_holder_vw is not. id was last set to
    // place_holder_vw before the break, so that name goes into the exception.
    missingId: {
      // Casting the root needs no lookup and cannot break out, so imageWrapper never appears in
      // the missing-id message. A non-ConstraintLayout root throws ClassCastException here
      // instead.
      ConstraintLayout imageWrapper = (ConstraintLayout) rootView;

      id = R.id.multicard_item_thumb;
      // Only descendants of the root are searched. A view with this id that is not a
      // LottieAnimationView fails the cast rather than being reported as missing.
      LottieAnimationView multicardItemThumb = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (multicardItemThumb == null) {
        break missingId;
      }

      id = R.id.place_holder_vw;
      TextView placeHolderVw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderVw == null) {
        break missingId;
      }

      return new ShowcaseNMulticardNavigationItemBinding((ConstraintLayout) rootView, imageWrapper,
          multicardItemThumb, placeHolderVw);
    }
    // getResourceName maps the recorded id to package:id/name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
