/*
 * Wraps cta_section_pill_button_layout, whose root is a single HyperionButton with no children to
 * look up. bind only checks for null and casts, so the private root and the public finderCtaButton
 * field hold the same object.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class CtaSectionPillButtonLayoutBinding implements ViewBinding {
  private final HyperionButton rootView;

  public final HyperionButton finderCtaButton;

  private CtaSectionPillButtonLayoutBinding(HyperionButton rootView,
      HyperionButton finderCtaButton) {
    this.rootView = rootView;
    this.finderCtaButton = finderCtaButton;
  }

  @Override
  public HyperionButton getRoot() {
    return rootView;
  }

  public static CtaSectionPillButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static CtaSectionPillButtonLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cta_section_pill_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no lookups there is no missing-id path: a null rootView throws
   * NullPointerException("rootView"), and a root of another type throws ClassCastException at the
   * cast.
   */
  public static CtaSectionPillButtonLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HyperionButton finderCtaButton = (HyperionButton) rootView;

    return new CtaSectionPillButtonLayoutBinding((HyperionButton) rootView, finderCtaButton);
  }
}
