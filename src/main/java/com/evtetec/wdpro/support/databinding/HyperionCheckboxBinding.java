/*
 * Holds typed references to the views of the hyperion_checkbox layout, a ConstraintLayout root
 * with three TextViews and a Barrier. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first
 * one absent. It calls the private constructor only when all are found.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class HyperionCheckboxBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView checkboxBackgroundIcon;

  public final Barrier checkboxBarrier;

  /**
   * Not looked up: bind sets it to the root itself, so it is the same object getRoot returns.
   */
  public final ConstraintLayout checkboxContainer;

  public final TextView checkboxIcon;

  public final TextView checkboxTitle;

  private HyperionCheckboxBinding(ConstraintLayout rootView,
      TextView checkboxBackgroundIcon, Barrier checkboxBarrier,
      ConstraintLayout checkboxContainer, TextView checkboxIcon,
      TextView checkboxTitle) {
    this.rootView = rootView;
    this.checkboxBackgroundIcon = checkboxBackgroundIcon;
    this.checkboxBarrier = checkboxBarrier;
    this.checkboxContainer = checkboxContainer;
    this.checkboxIcon = checkboxIcon;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HyperionCheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HyperionCheckboxBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps the
    // root detached until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hyperion_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HyperionCheckboxBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both checkboxIcon and checkboxTitle are absent, only checkboxIcon is named, since the
    // lookups stop at the first miss.
    missingId: {
      id = R.id.checkboxBackgroundIcon;
      TextView checkboxBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.checkboxBarrier;
      Barrier checkboxBarrier = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBarrier == null) {
        break missingId;
      }

      ConstraintLayout checkboxContainer = (ConstraintLayout) rootView;

      id = R.id.checkboxIcon;
      TextView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkboxTitle;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      return new HyperionCheckboxBinding((ConstraintLayout) rootView, checkboxBackgroundIcon,
          checkboxBarrier, checkboxContainer, checkboxIcon, checkboxTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
