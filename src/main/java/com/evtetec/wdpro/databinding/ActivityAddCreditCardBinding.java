/*
 * Binds the add-credit-card activity layout. inflate builds the view tree, and bind looks up each
 * required child by id, failing with the resource name of the first id that is missing. The root
 * LinearLayout also serves as the overall field, and the fragment container and wallet loader are
 * public fields for the activity to use.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.widget.Loader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddCreditCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout addCreditCardFragmentContainer;

  public final LinearLayout overall;

  public final Loader walletUpdateLoader;

  private ActivityAddCreditCardBinding(LinearLayout rootView,
      FrameLayout addCreditCardFragmentContainer, LinearLayout overall,
      Loader walletUpdateLoader) {
    this.rootView = rootView;
    this.addCreditCardFragmentContainer = addCreditCardFragmentContainer;
    this.overall = overall;
    this.walletUpdateLoader = walletUpdateLoader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddCreditCardBinding inflate(LayoutInflater inflater) {
    // There is no parent to attach to, so false is passed.
    return inflate(inflater, null, false);
  }

  public static ActivityAddCreditCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters; the view is
    // then added by hand only when that is requested.
    View root = inflater.inflate(R.layout.activity_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddCreditCardBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.addCreditCardFragmentContainer;
      FrameLayout addCreditCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardFragmentContainer == null) {
        break missingId;
      }

      LinearLayout overall = (LinearLayout) rootView;

      id = R.id.walletUpdateLoader;
      Loader walletUpdateLoader = ViewBindings.findChildViewById(rootView, id);
      if (walletUpdateLoader == null) {
        break missingId;
      }

      return new ActivityAddCreditCardBinding((LinearLayout) rootView, addCreditCardFragmentContainer,
          overall, walletUpdateLoader);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
