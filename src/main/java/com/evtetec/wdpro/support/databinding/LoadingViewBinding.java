/*
 * Wraps the loading_view resource, a ConstraintLayout holding a header, a message, a Lottie
 * spinner, an error icon and a try-again button. Inflation produces the root, and bind resolves
 * each child by id. If a child is absent, bind throws a NullPointerException naming the first one
 * it misses. Fields stay fixed after construction.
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
import com.evtetec.wdpro.support.widget.SnowballHeader;

public final class LoadingViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so container and getRoot return the same ConstraintLayout.
   */
  public final ConstraintLayout container;

  public final TextView errorIcon;

  public final SnowballHeader header;

  public final TextView message;

  public final LottieAnimationView spinner;

  public final TextView tryAgainButton;

  private LoadingViewBinding(ConstraintLayout rootView, ConstraintLayout container,
      TextView errorIcon, SnowballHeader header, TextView message,
      LottieAnimationView spinner, TextView tryAgainButton) {
    this.rootView = rootView;
    this.container = container;
    this.errorIcon = errorIcon;
    this.header = header;
    this.message = message;
    this.spinner = spinner;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params here. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingViewBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order, from error_icon through try_again_button, so when several ids
      // are absent only the first in this order is reported.
      id = R.id.error_icon;
      TextView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.header;
      SnowballHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.spinner;
      LottieAnimationView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new LoadingViewBinding((ConstraintLayout) rootView, container, errorIcon, header,
          message, spinner, tryAgainButton);
    }
    // The name comes from the root's Resources. If only try_again_button is absent, the message
    // ends with that entry after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
