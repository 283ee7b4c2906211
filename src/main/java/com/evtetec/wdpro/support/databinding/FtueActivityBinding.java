package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import e8.a_2;
import e8.b_2;

/**
 * Holds the single container view of ftue_activity. It is non-null whenever bind returns.
 */
public final class FtueActivityBinding implements a_2 {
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
      @j.a_2 ViewGroup parent, boolean attachToParent) {
    // This inflates detached and adds by hand, so the new root is returned instead of the parent.
    View root = inflater.inflate(R.layout.ftue_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, this throws inline instead of using a labeled block.
   */
  public static FtueActivityBinding bind(View rootView) {
    int id = R.ViewIds.container;
    FrameLayout container = (FrameLayout) b_2.a(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FtueActivityBinding((ConstraintLayout) rootView, container);
  }
}
