/*
 * Binds the item_filter_radio layout: a LinearLayout root holding a header TextView, a second
 * TextView named moreOptionsTv and an ExpandableFlowLayout named optionsLayout. inflate creates
 * the tree and hands its root to bind. bind finds the three children by id in a fixed order and
 * throws, naming the id, at the first one absent. Only when all are found is the private
 * constructor called.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;

public final class ItemFilterRadioBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView groupHeader;

  public final TextView moreOptionsTv;

  /**
   * Declared as this module's ExpandableFlowLayout, so the view under options_layout must be of
   * that type or the lookup's cast fails.
   */
  public final ExpandableFlowLayout optionsLayout;

  private ItemFilterRadioBinding(LinearLayout rootView, TextView groupHeader,
      TextView moreOptionsTv, ExpandableFlowLayout optionsLayout) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.moreOptionsTv = moreOptionsTv;
    this.optionsLayout = optionsLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFilterRadioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterRadioBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterRadioBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is group_header, more_options_tv, options_layout; if only options_layout is missing,
    // the first two lookups succeed and the error names options_layout.
    missingId: {
      id = R.id.group_header;
      TextView groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.more_options_tv;
      TextView moreOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTv == null) {
        break missingId;
      }

      id = R.id.options_layout;
      ExpandableFlowLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      return new ItemFilterRadioBinding((LinearLayout) rootView, groupHeader, moreOptionsTv,
          optionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
