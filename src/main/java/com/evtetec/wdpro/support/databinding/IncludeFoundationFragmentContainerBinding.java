/*
 * Binds the include_foundation_fragment_container layout: a FrameLayout root with a FrameLayout
 * named fragmentContainer and a plain View named panelGoBackTouch. Either inflate overload ends in
 * bind, which looks both views up by id. It builds the binding only when both are found; otherwise
 * it throws, naming the first absent id.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class IncludeFoundationFragmentContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View panelGoBackTouch;

  private IncludeFoundationFragmentContainerBinding(FrameLayout rootView,
      FrameLayout fragmentContainer, View panelGoBackTouch) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.panelGoBackTouch = panelGoBackTouch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IncludeFoundationFragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeFoundationFragmentContainerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_foundation_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeFoundationFragmentContainerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // fragmentContainer is checked before panelGoBackTouch, so when both are missing the error
    // names fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.panel_go_back_touch;
      View panelGoBackTouch = ViewBindings.findChildViewById(rootView, id);
      if (panelGoBackTouch == null) {
        break missingId;
      }

      return new IncludeFoundationFragmentContainerBinding((FrameLayout) rootView, fragmentContainer,
          panelGoBackTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
