/*
 * Gives typed access to the views of a payment layout whose root is a LinearLayout. inflate builds
 * the tree and passes it to bind, which resolves five child views by id and hands them to the
 * private constructor. bind returns an instance only when all five are found, so no field is ever
 * null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.widget.Loader;

public final class FragmentPaymentShopDisneyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout creditCardReviewContainer;

  public final RelativeLayout creditCardReviewLayout;

  public final ImageButton creditCardReviewSlideRightButton;

  /**
   * Typed as the project's Loader view. findChildViewById's result is cast to Loader, so the view
   * under this id must be a Loader or a subclass of it, or bind throws ClassCastException.
   */
  public final Loader loadingCardSpinner;

  public final TextView paymentSectionTitle;

  public static FragmentPaymentShopDisneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentShopDisneyBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand below. parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_shop_disney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentPaymentShopDisneyBinding(LinearLayout rootView,
      LinearLayout creditCardReviewContainer,
      RelativeLayout creditCardReviewLayout,
      ImageButton creditCardReviewSlideRightButton, Loader loadingCardSpinner,
      TextView paymentSectionTitle) {
    this.rootView = rootView;
    this.creditCardReviewContainer = creditCardReviewContainer;
    this.creditCardReviewLayout = creditCardReviewLayout;
    this.creditCardReviewSlideRightButton = creditCardReviewSlideRightButton;
    this.loadingCardSpinner = loadingCardSpinner;
    this.paymentSectionTitle = paymentSectionTitle;
  }

  public static FragmentPaymentShopDisneyBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.creditCardReviewContainer;
      LinearLayout creditCardReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardReviewContainer == null) {
        break missingId;
      }

      id = R.id.creditCardReviewLayout;
      RelativeLayout creditCardReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardReviewLayout == null) {
        break missingId;
      }

      id = R.id.creditCardReviewSlideRightButton;
      ImageButton creditCardReviewSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardReviewSlideRightButton == null) {
        break missingId;
      }

      id = R.id.loadingCardSpinner;
      Loader loadingCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingCardSpinner == null) {
        break missingId;
      }

      id = R.id.paymentSectionTitle;
      TextView paymentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSectionTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child has been found.
      return new FragmentPaymentShopDisneyBinding((LinearLayout) rootView, creditCardReviewContainer,
          creditCardReviewLayout, creditCardReviewSlideRightButton, loadingCardSpinner,
          paymentSectionTitle);
    }
    // Example: if the first three lookups succeed and loadingCardSpinner returns null, id holds
    // R.id.loadingCardSpinner and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
