/*
 * Binds a layout with a grid layout, a main content item, four numbered content items and a text
 * module under a LinearLayout root. inflate builds the view with parent only supplying layout
 * parameters, optionally adds it to parent, then calls bind. bind looks up each required child
 * beneath the root in alphabetical field order and stops at the first missing one, reporting its
 * resource name. linearContainer is not looked up but is the root itself. Every field is final, so
 * one binding describes one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;
import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OneFourUpSquareBinding implements ViewBinding {
  /**
   * Same object as linearContainer; both come from casting the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout containerGridLayout;

  @NonNull
  public final ContentItemView contentItemViewFour;

  @NonNull
  public final ContentItemView contentItemViewMain;

  @NonNull
  public final ContentItemView contentItemViewOne;

  @NonNull
  public final ContentItemView contentItemViewThree;

  @NonNull
  public final ContentItemView contentItemViewTwo;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextModuleView textModuleView;

  private OneFourUpSquareBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout containerGridLayout, @NonNull ContentItemView contentItemViewFour,
      @NonNull ContentItemView contentItemViewMain, @NonNull ContentItemView contentItemViewOne,
      @NonNull ContentItemView contentItemViewThree, @NonNull ContentItemView contentItemViewTwo,
      @NonNull LinearLayout linearContainer, @NonNull TextModuleView textModuleView) {
    this.rootView = rootView;
    this.containerGridLayout = containerGridLayout;
    this.contentItemViewFour = contentItemViewFour;
    this.contentItemViewMain = contentItemViewMain;
    this.contentItemViewOne = contentItemViewOne;
    this.contentItemViewThree = contentItemViewThree;
    this.contentItemViewTwo = contentItemViewTwo;
    this.linearContainer = linearContainer;
    this.textModuleView = textModuleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneFourUpSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so layout parameters from
    // parent are applied while attachment is left to attachToParent below.
    View root = inflater.inflate(LayoutResources.layout_one_four_up_square_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneFourUpSquareBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // Lookups follow alphabetical order, so contentItemViewFour is checked before
    // contentItemViewOne; a layout missing both reports contentItemViewFour.
    missingId: {
      id = ViewIds.containerGridLayout;
      GridLayout containerGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerGridLayout == null) {
        break missingId;
      }

      id = ViewIds.contentItemViewFour;
      ContentItemView contentItemViewFour = ViewBindings.findChildViewById(rootView, id);
      if (contentItemViewFour == null) {
        break missingId;
      }

      id = ViewIds.contentItemViewMain;
      ContentItemView contentItemViewMain = ViewBindings.findChildViewById(rootView, id);
      if (contentItemViewMain == null) {
        break missingId;
      }

      id = ViewIds.contentItemViewOne;
      ContentItemView contentItemViewOne = ViewBindings.findChildViewById(rootView, id);
      if (contentItemViewOne == null) {
        break missingId;
      }

      id = ViewIds.contentItemViewThree;
      ContentItemView contentItemViewThree = ViewBindings.findChildViewById(rootView, id);
      if (contentItemViewThree == null) {
        break missingId;
      }

      id = ViewIds.contentItemViewTwo;
      ContentItemView contentItemViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentItemViewTwo == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below the root and
      // would not return it. A root of another type throws ClassCastException here, before
      // textModuleView is looked up.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = ViewIds.textModuleView;
      TextModuleView textModuleView = ViewBindings.findChildViewById(rootView, id);
      if (textModuleView == null) {
        break missingId;
      }

      return new OneFourUpSquareBinding((LinearLayout) rootView, containerGridLayout,
          contentItemViewFour, contentItemViewMain, contentItemViewOne, contentItemViewThree,
          contentItemViewTwo, linearContainer, textModuleView);
    }
    // Example: a layout with every child except textModuleView gets past the grid and item lookups
    // and the cast, and fails here with a message ending in id/textModuleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
