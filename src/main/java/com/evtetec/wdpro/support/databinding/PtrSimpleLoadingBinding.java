/*
 * Wraps ptr_simple_loading, whose root is itself a ProgressBar with no child lookups, so bind only
 * checks for null and casts.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class PtrSimpleLoadingBinding implements ViewBinding {
  private final ProgressBar rootView;

  private PtrSimpleLoadingBinding(ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static PtrSimpleLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PtrSimpleLoadingBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ptr_simple_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PtrSimpleLoadingBinding bind(View rootView) {
    // With no children there is no id to report, so a null root is named directly. A root that is
    // not a ProgressBar fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PtrSimpleLoadingBinding((ProgressBar) rootView);
  }
}
