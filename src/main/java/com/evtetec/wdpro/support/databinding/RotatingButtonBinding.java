/*
 * Binds the rotating button layout, whose only element is a RotatingView, so the root and
 * ctaCollapseBtn are the same object. inflate always ends in bind, and bind only checks for null
 * and casts. There is no child lookup, so this class has no missing-id path.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.RotatingView;

import androidx.viewbinding.ViewBinding;

public final class RotatingButtonBinding implements ViewBinding {
  private final RotatingView rootView;

  public final RotatingView ctaCollapseBtn;

  public static RotatingButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RotatingButtonBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters without attaching. The view is
    // added only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rotating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RotatingView getRoot() {
    return rootView;
  }

  private RotatingButtonBinding(RotatingView rootView,
      RotatingView ctaCollapseBtn) {
    this.rootView = rootView;
    this.ctaCollapseBtn = ctaCollapseBtn;
  }

  public static RotatingButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself, so no search is needed. A view of any other type fails here
    // with ClassCastException.
    RotatingView ctaCollapseBtn = (RotatingView) rootView;

    return new RotatingButtonBinding((RotatingView) rootView, ctaCollapseBtn);
  }
}
