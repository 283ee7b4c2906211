/*
 * Binds the bottom sheet dialog layout: a CoordinatorLayout root, also exposed as
 * containerBottomSheet, plus a header ConstraintLayout, a title, a close button, a divider, a
 * pull-up view and a fragment container. bind resolves the six children by ID in alphabetical
 * order, with the root cast placed at its own name's position in that order. The binding is built
 * only when all six are found.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class DisneyBottomSheeetDialogFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageButton closeButton;

  public final CoordinatorLayout containerBottomSheet;

  public final View divider;

  public final FrameLayout fragmentContainer;

  public final ConstraintLayout header;

  public final View pullUpView;

  public final AppCompatTextView title;

  private DisneyBottomSheeetDialogFragmentBinding(CoordinatorLayout rootView,
      ImageButton closeButton, CoordinatorLayout containerBottomSheet,
      View divider, FrameLayout fragmentContainer,
      ConstraintLayout header, View pullUpView, AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerBottomSheet = containerBottomSheet;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.pullUpView = pullUpView;
    this.title = title;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DisneyBottomSheeetDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent, if any, only supplies layout params, and the caller
   * adds the root where needed.
   */
  public static DisneyBottomSheeetDialogFragmentBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disney_bottom_sheeet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: close_button is looked up, then the root is cast, then divider,
   * fragment_container, header, pull_up_view and title. A missing close_button is therefore
   * reported even when the root is not a CoordinatorLayout, while a wrong root class hides any
   * later missing ID.
   */
  public static DisneyBottomSheeetDialogFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root view itself is the bottom sheet container.
      CoordinatorLayout containerBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pull_up_view;
      View pullUpView = ViewBindings.findChildViewById(rootView, id);
      if (pullUpView == null) {
        break missingId;
      }

      // title is the last lookup, so its absence is reported only when every earlier ID was found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // containerBottomSheet is the same instance as rootView, cast a second time here.
      return new DisneyBottomSheeetDialogFragmentBinding((CoordinatorLayout) rootView, closeButton,
          containerBottomSheet, divider, fragmentContainer, header, pullUpView, title);
    }
    // Example: if divider and title are both absent, id was left at R.id.divider and the message
    // names only divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
