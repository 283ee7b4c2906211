/*
 * Binds R.layout.ftue_item_full_multi_permission. inflate builds the layout, and bind looks up
 * checkbox, description and title by id under the root. The private constructor stores them with
 * the root cast to ConstraintLayout. An instance exists only if all three children were found;
 * otherwise bind throws a NullPointerException naming the first missing id.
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

public final class FtueItemFullMultiPermissionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView checkbox;

  public final TextView description;

  public final TextView title;

  private FtueItemFullMultiPermissionBinding(ConstraintLayout rootView,
      ImageView checkbox, TextView description, TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FtueItemFullMultiPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueItemFullMultiPermissionBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is attached below only when attachToParent
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.ftue_item_full_multi_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueItemFullMultiPermissionBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order checkbox, description, title, so when several are missing the
      // message names the earliest of them.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FtueItemFullMultiPermissionBinding((ConstraintLayout) rootView, checkbox,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
