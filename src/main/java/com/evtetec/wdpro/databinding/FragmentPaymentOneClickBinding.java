/*
 * Binds the fragment_payment_one_click layout, a LinearLayout root with a Loader view and one
 * button. inflate builds the view tree and passes its root to bind. bind finds both children by id
 * and builds the instance only when both exist; otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.widget.Loader;

public final class FragmentPaymentOneClickBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the Loader widget. The value from findChildViewById is cast to that type, so the
   * element with this id must be a Loader.
   */
  public final Loader loadingCardSpinner;

  public final Button paymentOneClickBtn;

  private FragmentPaymentOneClickBinding(LinearLayout rootView,
      Loader loadingCardSpinner, Button paymentOneClickBtn) {
    this.rootView = rootView;
    this.loadingCardSpinner = loadingCardSpinner;
    this.paymentOneClickBtn = paymentOneClickBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentOneClickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentOneClickBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent by hand
    // afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_payment_one_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * loadingCardSpinner is checked before paymentOneClickBtn, so if both are missing the error
   * names loadingCardSpinner.
   */
  public static FragmentPaymentOneClickBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loadingCardSpinner;
      Loader loadingCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingCardSpinner == null) {
        break missingId;
      }

      id = R.id.paymentOneClickBtn;
      Button paymentOneClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentOneClickBtn == null) {
        break missingId;
      }

      return new FragmentPaymentOneClickBinding((LinearLayout) rootView, loadingCardSpinner,
          paymentOneClickBtn);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
