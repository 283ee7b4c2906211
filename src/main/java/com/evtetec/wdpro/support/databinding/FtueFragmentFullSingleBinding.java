/*
 * Gives typed access to the five child views of the full-screen single FTUE layout: two
 * HyperionButtons, a title, a description and an image under a ConstraintLayout root. Inflating
 * and binding follow one path: inflate creates the tree, then bind checks each child in a fixed
 * order. An instance is returned only if all five are found; otherwise a NullPointerException
 * names the first ID that is missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FtueFragmentFullSingleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HyperionButton action;

  public final HyperionButton action2;

  public final TextView description;

  public final ImageView image;

  public final TextView title;

  private FtueFragmentFullSingleBinding(ConstraintLayout rootView,
      HyperionButton action, HyperionButton action2,
      TextView description, ImageView image, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.action2 = action2;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FtueFragmentFullSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueFragmentFullSingleBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; an attached result relies on addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ftue_fragment_full_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueFragmentFullSingleBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The checks run action, action2, description, image, title; if action2 and title are both
    // absent, only action2 is reported.
    missingId: {
      id = R.id.action;
      HyperionButton action = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action2;
      // A second HyperionButton with its own ID; this cast fails in the same way if the layout
      // uses another class.
      HyperionButton action2 = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the new binding is
      // non-null.
      return new FtueFragmentFullSingleBinding((ConstraintLayout) rootView, action, action2,
          description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
