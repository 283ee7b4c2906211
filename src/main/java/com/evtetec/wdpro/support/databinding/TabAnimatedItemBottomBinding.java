/*
 * Binds the animated bottom-tab item layout, which is a single LottieAnimationView serving both as
 * the root and as tabAnimatedIcon. inflate passes the new view to bind, which only null-checks and
 * casts.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;

public final class TabAnimatedItemBottomBinding implements ViewBinding {
  private final LottieAnimationView rootView;

  public final LottieAnimationView tabAnimatedIcon;

  public static TabAnimatedItemBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabAnimatedItemBottomBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters. The explicit add below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_animated_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LottieAnimationView getRoot() {
    return rootView;
  }

  private TabAnimatedItemBottomBinding(LottieAnimationView rootView,
      LottieAnimationView tabAnimatedIcon) {
    this.rootView = rootView;
    this.tabAnimatedIcon = tabAnimatedIcon;
  }

  public static TabAnimatedItemBottomBinding bind(View rootView) {
    // There is no child lookup that could fail first, so null is rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A view of another type fails here with ClassCastException.
    LottieAnimationView tabAnimatedIcon = (LottieAnimationView) rootView;

    return new TabAnimatedItemBottomBinding((LottieAnimationView) rootView, tabAnimatedIcon);
  }
}
