/*
 * Binds a scanner layout that is inflated straight into a parent view, so the binding's root is
 * that parent. bind finds a BarcodeView surface and a ViewfinderView under the parent and throws
 * with the resource name of the first one missing.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.barcodescanner.BarcodeView;
import com.evtetec.wdpro.paymentsui.barcodescanner.ViewfinderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  private final View rootView;

  public final BarcodeView zxingBarcodeSurface;

  public final ViewfinderView zxingViewfinderView;

  private CustomBarcodeScannerBinding(View rootView,
      BarcodeView zxingBarcodeSurface, ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomBarcodeScannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the layout to it and binding
    // then starts from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_barcode_scanner, parent);
    // bind searches the parent's subtree, which now contains the inflated views, and getRoot will
    // return the parent.
    return bind(parent);
  }

  public static CustomBarcodeScannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new CustomBarcodeScannerBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
