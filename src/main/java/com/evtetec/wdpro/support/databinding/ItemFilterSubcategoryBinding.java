/*
 * Binds the item_filter_subcategory layout, which is a single TextView; that view serves as both
 * root and groupHeader, so bind only checks for null and casts.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class ItemFilterSubcategoryBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Same object as rootView, not a child found by id.
   */
  public final TextView groupHeader;

  private ItemFilterSubcategoryBinding(TextView rootView,
      TextView groupHeader) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemFilterSubcategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterSubcategoryBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching; addView needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_filter_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterSubcategoryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView groupHeader = (TextView) rootView;

    return new ItemFilterSubcategoryBinding((TextView) rootView, groupHeader);
  }
}
