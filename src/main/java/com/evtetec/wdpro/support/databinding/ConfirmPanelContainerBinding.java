/*
 * Connects the confirm panel container layout to a holder for its FrameLayout root alone. The
 * holder has no child fields, so bind checks only that the root is non-null before casting it.
 * inflate builds the tree from the layout resource and passes the root to bind, which makes
 * getRoot the only access point.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class ConfirmPanelContainerBinding implements ViewBinding {
  /**
   * The only view held. Callers reach it through getRoot and add any content to it themselves.
   */
  private final FrameLayout rootView;

  private ConfirmPanelContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ConfirmPanelContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmPanelContainerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures inflate returns the container root instead of parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.confirm_panel_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, a null rootView is the only case rejected with
   * NullPointerException.
   */
  public static ConfirmPanelContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new ConfirmPanelContainerBinding((FrameLayout) rootView);
  }
}
