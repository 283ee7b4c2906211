/*
 * Binds the include_fragment_container layout, whose FrameLayout root holds a FrameLayout
 * fragmentContainer and a View panelGoBackTouch. The ids match
 * IncludeFoundationFragmentContainerBinding; only the layout resource differs. Calls go inflate,
 * then bind, then the private constructor, and bind throws before construction if either view is
 * absent.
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

public final class IncludeFragmentContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  public final View panelGoBackTouch;

  private IncludeFragmentContainerBinding(FrameLayout rootView,
      FrameLayout fragmentContainer, View panelGoBackTouch) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.panelGoBackTouch = panelGoBackTouch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IncludeFragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeFragmentContainerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which is what bind
    // needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeFragmentContainerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the failure path reports the view being sought when
      // the break happened.
      id = R.id.panel_go_back_touch;
      View panelGoBackTouch = ViewBindings.findChildViewById(rootView, id);
      if (panelGoBackTouch == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root.
      return new IncludeFragmentContainerBinding((FrameLayout) rootView, fragmentContainer,
          panelGoBackTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
