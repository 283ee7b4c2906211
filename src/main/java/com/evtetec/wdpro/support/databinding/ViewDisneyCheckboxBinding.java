/*
 * Binds a layout whose root is itself a CheckBox, so there are no children to find and both
 * getRoot and cbAccessibility return that same CheckBox.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDisneyCheckboxBinding implements ViewBinding {
  private final CheckBox rootView;

  /**
   * Same object as rootView, kept as a named field for callers.
   */
  public final CheckBox cbAccessibility;

  private ViewDisneyCheckboxBinding(CheckBox rootView,
      CheckBox cbAccessibility) {
    this.rootView = rootView;
    this.cbAccessibility = cbAccessibility;
  }

  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  public static ViewDisneyCheckboxBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ViewDisneyCheckboxBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.view_disney_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups to fail, the only checks are this explicit null test and the cast below,
   * which throws ClassCastException if the root is not a CheckBox.
   */
  public static ViewDisneyCheckboxBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox cbAccessibility = (CheckBox) rootView;

    return new ViewDisneyCheckboxBinding((CheckBox) rootView, cbAccessibility);
  }
}
