/*
 * Binds the fragment_payment_details layout: a LinearLayout root with an add-payment button and
 * its RelativeLayout, a remaining-amount message, a card container, a review-order button and a
 * wallet logo. Callers either inflate through an inflate overload or bind an existing root. bind
 * resolves all six children by id before the private constructor runs, so a built instance never
 * holds a null view.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Exposed separately from addPaymentButton, so callers can act on this layout or on the button
   * alone.
   */
  public final RelativeLayout addPaymentBtnLayout;

  public final Button addPaymentButton;

  public final TextView amountRemainingToPayMessage;

  /**
   * Bound as a plain LinearLayout, and this class adds no children to it.
   */
  public final LinearLayout creditCardContainer;

  public final Button reviewOrderBtn;

  public final ImageView walletLogo;

  private FragmentPaymentDetailsBinding(LinearLayout rootView,
      RelativeLayout addPaymentBtnLayout, Button addPaymentButton,
      TextView amountRemainingToPayMessage, LinearLayout creditCardContainer,
      Button reviewOrderBtn, ImageView walletLogo) {
    this.rootView = rootView;
    this.addPaymentBtnLayout = addPaymentBtnLayout;
    this.addPaymentButton = addPaymentButton;
    this.amountRemainingToPayMessage = amountRemainingToPayMessage;
    this.creditCardContainer = creditCardContainer;
    this.reviewOrderBtn = reviewOrderBtn;
    this.walletLogo = walletLogo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned unattached and without layout params
   * from a container.
   */
  public static FragmentPaymentDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added to parent by hand only when attachToParent is
   * true, which requires a non-null parent.
   */
  public static FragmentPaymentDetailsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order. The first that returns null leaves id on that view's id and
   * skips the rest.
   */
  public static FragmentPaymentDetailsBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addPaymentBtnLayout;
      RelativeLayout addPaymentBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBtnLayout == null) {
        break missingId;
      }

      id = R.id.addPaymentButton;
      Button addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.amountRemainingToPayMessage;
      TextView amountRemainingToPayMessage = ViewBindings.findChildViewById(rootView, id);
      if (amountRemainingToPayMessage == null) {
        break missingId;
      }

      id = R.id.creditCardContainer;
      LinearLayout creditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardContainer == null) {
        break missingId;
      }

      id = R.id.reviewOrderBtn;
      Button reviewOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewOrderBtn == null) {
        break missingId;
      }

      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // Reached only with all six views found. The root cast fails with ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentPaymentDetailsBinding((LinearLayout) rootView, addPaymentBtnLayout,
          addPaymentButton, amountRemainingToPayMessage, creditCardContainer, reviewOrderBtn,
          walletLogo);
    }
    // Converts the failed id to its resource name, so a layout lacking only walletLogo yields a
    // message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
