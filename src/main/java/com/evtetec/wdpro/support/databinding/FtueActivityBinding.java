/*
 * Wraps the FTUE activity layout, exposing its ConstraintLayout root and the single FrameLayout
 * container child after checking that the child is present.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FtueActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  private FtueActivityBinding(ConstraintLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FtueActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueActivityBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ftue_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueActivityBinding bind(View rootView) {
    // With only one child to check, a direct if replaces the labelled block used for longer lists.
    int id = R.id.container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast assumes the layout's top element is a ConstraintLayout.
    return new FtueActivityBinding((ConstraintLayout) rootView, container);
  }
}
