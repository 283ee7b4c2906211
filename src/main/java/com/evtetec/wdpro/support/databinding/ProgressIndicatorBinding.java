/*
 * Binds the progress_indicator layout, a ConstraintLayout with three ImageView levels and two
 * plain View connectors. The inflate overloads build the tree and pass it to bind. bind looks up
 * all five children by id in order and stops with a NullPointerException naming the first id
 * absent. Fields are final, so the binding keeps the views found at bind time.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class ProgressIndicatorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted, and only View methods are
   * available without a cast.
   */
  public final View progressIndicatorHorizontal1;

  public final View progressIndicatorHorizontal2;

  /**
   * The level views are ImageView. A view with this id of another class fails when the generic
   * lookup's result is assigned, with ClassCastException.
   */
  public final ImageView progressIndicatorLevel1;

  public final ImageView progressIndicatorLevel2;

  public final ImageView progressIndicatorLevel3;

  private ProgressIndicatorBinding(ConstraintLayout rootView,
      View progressIndicatorHorizontal1, View progressIndicatorHorizontal2,
      ImageView progressIndicatorLevel1, ImageView progressIndicatorLevel2,
      ImageView progressIndicatorLevel3) {
    this.rootView = rootView;
    this.progressIndicatorHorizontal1 = progressIndicatorHorizontal1;
    this.progressIndicatorHorizontal2 = progressIndicatorHorizontal2;
    this.progressIndicatorLevel1 = progressIndicatorLevel1;
    this.progressIndicatorLevel2 = progressIndicatorLevel2;
    this.progressIndicatorLevel3 = progressIndicatorLevel3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressIndicatorBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressIndicatorBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Both connectors are checked before the levels. So a layout missing both
      // progress_indicator_horizontal_2 and progress_indicator_level_1 reports the connector.
      id = R.id.progress_indicator_horizontal_1;
      View progressIndicatorHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorHorizontal1 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_horizontal_2;
      View progressIndicatorHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorHorizontal2 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_level_1;
      ImageView progressIndicatorLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLevel1 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_level_2;
      ImageView progressIndicatorLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLevel2 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_level_3;
      ImageView progressIndicatorLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLevel3 == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a wrong root type is reported only
      // for an otherwise complete layout.
      return new ProgressIndicatorBinding((ConstraintLayout) rootView, progressIndicatorHorizontal1,
          progressIndicatorHorizontal2, progressIndicatorLevel1, progressIndicatorLevel2,
          progressIndicatorLevel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
