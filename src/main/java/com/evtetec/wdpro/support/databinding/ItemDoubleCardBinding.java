/*
 * Binds the item_double_card layout: a ConstraintLayout root holding a LottieAnimationView for the
 * image and a TextView for the title. inflate builds the view tree and passes its root to bind.
 * bind looks each child up by id and throws a NullPointerException naming the first one not found.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

public final class ItemDoubleCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView itemDoubleCardImage;

  public final TextView itemDoubleCardTitle;

  private ItemDoubleCardBinding(ConstraintLayout rootView,
      LottieAnimationView itemDoubleCardImage, TextView itemDoubleCardTitle) {
    this.rootView = rootView;
    this.itemDoubleCardImage = itemDoubleCardImage;
    this.itemDoubleCardTitle = itemDoubleCardTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDoubleCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDoubleCardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but not attached, the root gets layout params matched to parent; addView
    // then attaches it only if asked, and needs parent non-null.
    View root = inflater.inflate(R.layout.item_double_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDoubleCardBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_double_card_image;
      // The generic lookup casts to the declared type, so a view of another type under this id
      // throws ClassCastException rather than being reported missing.
      LottieAnimationView itemDoubleCardImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDoubleCardImage == null) {
        break missingId;
      }

      id = R.id.item_double_card_title;
      TextView itemDoubleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDoubleCardTitle == null) {
        break missingId;
      }

      return new ItemDoubleCardBinding((ConstraintLayout) rootView, itemDoubleCardImage,
          itemDoubleCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
