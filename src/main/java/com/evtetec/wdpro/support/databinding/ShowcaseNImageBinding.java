/*
 * Binds a layout made of one LottieAnimationView, exposed both as the root and as the image field,
 * which are the same object. Either inflate overload funnels into bind, which rejects null and
 * casts without searching children.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;

public final class ShowcaseNImageBinding implements ViewBinding {
  private final LottieAnimationView rootView;

  public final LottieAnimationView image;

  public static ShowcaseNImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowcaseNImageBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters while deferring the add. addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.showcase_n_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LottieAnimationView getRoot() {
    return rootView;
  }

  private ShowcaseNImageBinding(LottieAnimationView rootView,
      LottieAnimationView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public static ShowcaseNImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the image view is the root. A root of another type fails with
    // ClassCastException at this cast.
    LottieAnimationView image = (LottieAnimationView) rootView;

    return new ShowcaseNImageBinding((LottieAnimationView) rootView, image);
  }
}
