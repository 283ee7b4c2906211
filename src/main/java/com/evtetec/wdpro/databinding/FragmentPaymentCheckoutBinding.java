/*
 * Wraps the fragment_payment_checkout layout, whose root is a single FrameLayout with no child
 * views bound. The inflate overloads inflate the layout and pass its root to bind, which casts
 * that root and stores it in both fields.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.R;

public final class FragmentPaymentCheckoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself here. This field and
   * getRoot() return one FrameLayout.
   */
  public final FrameLayout paymentCheckoutFragment;

  private FragmentPaymentCheckoutBinding(FrameLayout rootView,
      FrameLayout paymentCheckoutFragment) {
    this.rootView = rootView;
    this.paymentCheckoutFragment = paymentCheckoutFragment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentCheckoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_payment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentCheckoutBinding bind(View rootView) {
    // There is no child lookup, so the only checks are this explicit null test and the FrameLayout
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout paymentCheckoutFragment = (FrameLayout) rootView;

    return new FragmentPaymentCheckoutBinding((FrameLayout) rootView, paymentCheckoutFragment);
  }
}
