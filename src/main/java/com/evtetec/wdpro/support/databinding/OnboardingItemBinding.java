/*
 * Holds the nine child views of onboarding_item under a FrameLayout root. They are a card with a
 * title, a description and an opt-in image, a HyperionButton as primary call to action, a cancel
 * image with a separate hit frame, and two padding frames. The inflate overloads create the tree
 * and funnel into bind. bind resolves each child by id in declaration order and throws a
 * NullPointerException naming the first one missing. The only state is the final fields, set once
 * in the private constructor.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class OnboardingItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView cancel;

  /**
   * A separate FrameLayout from the cancel image; bind requires both to exist.
   */
  public final FrameLayout cancelHit;

  public final ConstraintLayout cardItem;

  public final FrameLayout ctaPadding;

  public final TextView description;

  public final ImageView optInImage;

  public final HyperionButton primaryCta;

  public final FrameLayout scrollbarPadding;

  public final TextView title;

  private OnboardingItemBinding(FrameLayout rootView, ImageView cancel,
      FrameLayout cancelHit, ConstraintLayout cardItem,
      FrameLayout ctaPadding, TextView description,
      ImageView optInImage, HyperionButton primaryCta,
      FrameLayout scrollbarPadding, TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelHit = cancelHit;
    this.cardItem = cardItem;
    this.ctaPadding = ctaPadding;
    this.description = description;
    this.optInImage = optInImage;
    this.primaryCta = primaryCta;
    this.scrollbarPadding = scrollbarPadding;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OnboardingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the root out of parent until the flag says otherwise. Passing true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingItemBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_hit;
      FrameLayout cancelHit = ViewBindings.findChildViewById(rootView, id);
      if (cancelHit == null) {
        break missingId;
      }

      id = R.id.card_item;
      ConstraintLayout cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.cta_padding;
      FrameLayout ctaPadding = ViewBindings.findChildViewById(rootView, id);
      if (ctaPadding == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.opt_in_image;
      ImageView optInImage = ViewBindings.findChildViewById(rootView, id);
      if (optInImage == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it, so the R field must be
      // referenced exactly as primaryCta.
      id = R.id.primaryCta;
      HyperionButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.scrollbar_padding;
      FrameLayout scrollbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarPadding == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The FrameLayout cast is the last check and throws
      // ClassCastException for any other root type.
      return new OnboardingItemBinding((FrameLayout) rootView, cancel, cancelHit, cardItem,
          ctaPadding, description, optInImage, primaryCta, scrollbarPadding, title);
    }
    // id is reassigned before each lookup, so it names the failing view. For example, a layout
    // lacking only title reports title after eight successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
