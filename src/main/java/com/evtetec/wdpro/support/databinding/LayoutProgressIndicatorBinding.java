/*
 * Binds the layout_progress_indicator layout, whose root is itself a ProgressIndicator. Both
 * getRoot and progressIndicatorWidget return that one view, so bind needs no id lookup.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.ProgressIndicator;

public final class LayoutProgressIndicatorBinding implements ViewBinding {
  private final ProgressIndicator rootView;

  public final ProgressIndicator progressIndicatorWidget;

  private LayoutProgressIndicatorBinding(ProgressIndicator rootView,
      ProgressIndicator progressIndicatorWidget) {
    this.rootView = rootView;
    this.progressIndicatorWidget = progressIndicatorWidget;
  }

  @Override
  public ProgressIndicator getRoot() {
    return rootView;
  }

  public static LayoutProgressIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProgressIndicatorBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; addView needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProgressIndicatorBinding bind(View rootView) {
    // Explicit null check, since without any lookup a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ProgressIndicator.
    ProgressIndicator progressIndicatorWidget = (ProgressIndicator) rootView;

    return new LayoutProgressIndicatorBinding((ProgressIndicator) rootView,
        progressIndicatorWidget);
  }
}
