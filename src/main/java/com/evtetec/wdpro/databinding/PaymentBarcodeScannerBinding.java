/*
 * Binds the payment barcode scanner layout, whose RelativeLayout root has no child views bound by
 * ID, so the binding carries only the root. inflate builds the tree and may add it to a parent
 * before bind wraps it.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.R;

public final class PaymentBarcodeScannerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private PaymentBarcodeScannerBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PaymentBarcodeScannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentBarcodeScannerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentBarcodeScannerBinding bind(View rootView) {
    // With no child lookups that could fail, the only check is on the root itself. A root that is
    // not a RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaymentBarcodeScannerBinding((RelativeLayout) rootView);
  }
}
