/*
 * Binds the item_fast_filter_button layout, whose root is itself a DrawerPillButton. No child
 * lookup is needed, so bind can fail only on a null root or a root of another type.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.DrawerPillButton;

public final class ItemFastFilterButtonBinding implements ViewBinding {
  private final DrawerPillButton rootView;

  /**
   * Same object as the root; both fields refer to the one DrawerPillButton.
   */
  public final DrawerPillButton btnPillGradient;

  private ItemFastFilterButtonBinding(DrawerPillButton rootView,
      DrawerPillButton btnPillGradient) {
    this.rootView = rootView;
    this.btnPillGradient = btnPillGradient;
  }

  @Override
  public DrawerPillButton getRoot() {
    return rootView;
  }

  public static ItemFastFilterButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFastFilterButtonBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFastFilterButtonBinding bind(View rootView) {
    // Checked explicitly because, with no lookup, the cast below would otherwise let a null
    // through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DrawerPillButton btnPillGradient = (DrawerPillButton) rootView;

    return new ItemFastFilterButtonBinding((DrawerPillButton) rootView, btnPillGradient);
  }
}
