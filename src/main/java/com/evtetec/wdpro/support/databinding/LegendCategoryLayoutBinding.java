/*
 * Holds typed references to the views of the legend_category_layout resource, whose root is a
 * RelativeLayout. Both inflate overloads produce the root view and pass it to bind. bind resolves
 * six child views by id in a fixed order and fails with a NullPointerException naming the first id
 * it cannot find. Every field is final, so a binding keeps the views found at bind time.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class LegendCategoryLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in layoutLegendCategory as well.
   */
  private final RelativeLayout rootView;

  public final TextView bottomCenteredText;

  public final TextView bottomText;

  public final FrameLayout box;

  public final RelativeLayout boxContainer;

  public final RelativeLayout layoutLegendCategory;

  public final TextView sideText;

  public final TextView topText;

  private LegendCategoryLayoutBinding(RelativeLayout rootView,
      TextView bottomCenteredText, TextView bottomText,
      FrameLayout box, RelativeLayout boxContainer,
      RelativeLayout layoutLegendCategory, TextView sideText,
      TextView topText) {
    this.rootView = rootView;
    this.bottomCenteredText = bottomCenteredText;
    this.bottomText = bottomText;
    this.box = box;
    this.boxContainer = boxContainer;
    this.layoutLegendCategory = layoutLegendCategory;
    this.sideText = sideText;
    this.topText = topText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LegendCategoryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LegendCategoryLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // attaching is left to the caller's flag. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.legend_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LegendCategoryLayoutBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.bottom_centered_text;
      TextView bottomCenteredText = ViewBindings.findChildViewById(rootView, id);
      if (bottomCenteredText == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.box;
      FrameLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box_container;
      RelativeLayout boxContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxContainer == null) {
        break missingId;
      }

      // There is no lookup for the root. The cast throws ClassCastException if rootView is not a
      // RelativeLayout, and that happens before side_text is checked.
      RelativeLayout layoutLegendCategory = (RelativeLayout) rootView;

      id = R.id.side_text;
      TextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new LegendCategoryLayoutBinding((RelativeLayout) rootView, bottomCenteredText,
          bottomText, box, boxContainer, layoutLegendCategory, sideText, topText);
    }
    // Here id still holds the last id tried. For example, if box_container is missing, the message
    // names that resource in package:type/entry form, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
