/*
 * Binds the animated image template layout, whose only element is a HeroImageView, and exposes
 * nothing but that root. inflate always ends in bind, which rejects null and casts. A layout whose
 * top element has another type therefore fails with ClassCastException.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.HeroImageView;

import androidx.viewbinding.ViewBinding;

public final class TemplateAnimatedImageBinding implements ViewBinding {
  private final HeroImageView rootView;

  public static TemplateAnimatedImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateAnimatedImageBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_animated_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public HeroImageView getRoot() {
    return rootView;
  }

  private TemplateAnimatedImageBinding(HeroImageView rootView) {
    this.rootView = rootView;
  }

  public static TemplateAnimatedImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateAnimatedImageBinding((HeroImageView) rootView);
  }
}
