/*
 * Binds R.layout.ftue_item_step_by_step_half to its description TextView and image ImageView.
 * inflate builds the layout and passes it to bind. bind checks description before image and
 * throws, naming the first one absent, so a constructed binding always holds both.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class FtueItemStepByStepHalfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView description;

  public final ImageView image;

  private FtueItemStepByStepHalfBinding(ConstraintLayout rootView,
      TextView description, ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FtueItemStepByStepHalfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueItemStepByStepHalfBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root receives layout params from it, but attachToRoot is false.
    // Attaching happens only in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ftue_item_step_by_step_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueItemStepByStepHalfBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, not checked, so a different root type throws
      // ClassCastException.
      return new FtueItemStepByStepHalfBinding((ConstraintLayout) rootView, description, image);
    }
    // If only image is missing, id is R.id.image at this point and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
