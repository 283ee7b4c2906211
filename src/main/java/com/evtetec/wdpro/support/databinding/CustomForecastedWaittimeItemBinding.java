/*
 * Binds the views of the custom_forecasted_waittime_item layout to typed public fields: a
 * ConstraintLayout root with a bar value label, a bar view and its container, a dash label, three
 * grid views and a legend. Both inflate overloads end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind looks up every child by ID and either returns a binding whose
 * fields are all non-null or throws naming the first ID it could not find.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class CustomForecastedWaittimeItemBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so getRoot callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView barValue;

  public final View barView;

  public final ConstraintLayout barViewContainer;

  public final AppCompatTextView dash;

  public final View grid1;

  public final View grid2;

  public final View grid3;

  public final View legend;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CustomForecastedWaittimeItemBinding(ConstraintLayout rootView,
      AppCompatTextView barValue, View barView,
      ConstraintLayout barViewContainer, AppCompatTextView dash,
      View grid1, View grid2, View grid3, View legend) {
    this.rootView = rootView;
    this.barValue = barValue;
    this.barView = barView;
    this.barViewContainer = barViewContainer;
    this.dash = dash;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.legend = legend;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomForecastedWaittimeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. Attachment is done by hand below
   * because inflating with attach set would return the parent instead of the new root that bind
   * needs.
   */
  public static CustomForecastedWaittimeItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_forecasted_waittime_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomForecastedWaittimeItemBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id on the
    // first missing view's ID.
    missingId: {
      id = R.id.barValue;
      AppCompatTextView barValue = ViewBindings.findChildViewById(rootView, id);
      if (barValue == null) {
        break missingId;
      }

      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.bar_view_container;
      ConstraintLayout barViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (barViewContainer == null) {
        break missingId;
      }

      id = R.id.dash;
      AppCompatTextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.grid1;
      View grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      View grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      View grid3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3 == null) {
        break missingId;
      }

      id = R.id.legend;
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      return new CustomForecastedWaittimeItemBinding((ConstraintLayout) rootView, barValue, barView,
          barViewContainer, dash, grid1, grid2, grid3, legend);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
