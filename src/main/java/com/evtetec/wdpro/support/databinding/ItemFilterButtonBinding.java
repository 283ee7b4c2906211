/*
 * Binds the item_filter_button layout, whose single view is a CheckableButton root; the binding
 * has no other fields and exposes it only through getRoot.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.CheckableButton;

public final class ItemFilterButtonBinding implements ViewBinding {
  private final CheckableButton rootView;

  private ItemFilterButtonBinding(CheckableButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public CheckableButton getRoot() {
    return rootView;
  }

  public static ItemFilterButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterButtonBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterButtonBinding bind(View rootView) {
    // A null root is rejected here, since casting null succeeds and would leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckableButton throws ClassCastException.
    return new ItemFilterButtonBinding((CheckableButton) rootView);
  }
}
