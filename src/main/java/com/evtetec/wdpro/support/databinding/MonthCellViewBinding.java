/*
 * Binds the single text view of month_cell_view. Unlike the other inflate methods, this one
 * inflates straight into a required parent and treats that parent as the root.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class MonthCellViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into.
   */
  private final View rootView;

  public final TextView monthCellTextView;

  private MonthCellViewBinding(View rootView, TextView monthCellTextView) {
    this.rootView = rootView;
    this.monthCellTextView = monthCellTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MonthCellViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. So bind searches parent, and getRoot
    // later returns parent, not the inflated layout.
    inflater.inflate(R.layout.month_cell_view, parent);
    return bind(parent);
  }

  public static MonthCellViewBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.month_cell_text_view;
      TextView monthCellTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthCellTextView == null) {
        break missingId;
      }

      return new MonthCellViewBinding(rootView, monthCellTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
