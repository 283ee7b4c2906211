/*
 * Binds R.layout.hub_menu_list_dynamic, whose root LinearLayout is the only view bound. bind
 * checks for null, casts the root and stores it as both rootView and menuList, with no id lookups.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class HubMenuListDynamicBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  public final LinearLayout menuList;

  private HubMenuListDynamicBinding(LinearLayout rootView,
      LinearLayout menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HubMenuListDynamicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HubMenuListDynamicBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hub_menu_list_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HubMenuListDynamicBinding bind(View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout menuList = (LinearLayout) rootView;

    return new HubMenuListDynamicBinding((LinearLayout) rootView, menuList);
  }
}
