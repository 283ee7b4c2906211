/*
 * Binds a layout with no referenced children: the binding carries only the inflated root View,
 * which getRoot returns unchanged.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFlipTickerEmptyBinding implements ViewBinding {
  private final View rootView;

  private ViewFlipTickerEmptyBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFlipTickerEmptyBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ViewFlipTickerEmptyBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.view_flip_ticker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root is rejected up front with a NullPointerException; otherwise any View type is
   * accepted, since no cast or lookup follows.
   */
  public static ViewFlipTickerEmptyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFlipTickerEmptyBinding(rootView);
  }
}
