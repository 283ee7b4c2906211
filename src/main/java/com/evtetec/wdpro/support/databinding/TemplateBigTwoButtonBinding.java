/*
 * Binds the two-button template layout: a ConstraintLayout root with a divider View and two
 * TextViews named as the left and right buttons. inflate hands the new hierarchy to bind, which
 * resolves the divider, then the left view, then the right view, and throws naming the first one
 * that is absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateBigTwoButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind applies no cast and accepts any view type with this id.
   */
  public final View divider;

  public final TextView txtvwLeftBtn;

  public final TextView txtvwRightBtn;

  public static TemplateBigTwoButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateBigTwoButtonBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.template_big_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private TemplateBigTwoButtonBinding(ConstraintLayout rootView, View divider,
      TextView txtvwLeftBtn, TextView txtvwRightBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtvwLeftBtn = txtvwLeftBtn;
    this.txtvwRightBtn = txtvwRightBtn;
  }

  public static TemplateBigTwoButtonBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With the divider missing, the block breaks at once with id set to divider, so the two text
    // views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtvw_left_btn;
      // Only descendants are searched. A non-TextView with this id fails the cast rather than
      // being reported as missing.
      TextView txtvwLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvwLeftBtn == null) {
        break missingId;
      }

      id = R.id.txtvw_right_btn;
      TextView txtvwRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvwRightBtn == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new TemplateBigTwoButtonBinding((ConstraintLayout) rootView, divider, txtvwLeftBtn,
          txtvwRightBtn);
    }
    // Produces a package:id/name string from the recorded id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
