/*
 * Binds the barcode scanner activity layout. The layout holds an instruction section, a scan
 * frame, title and instruction texts, a flashlight toggle button and a DecoratedBarcodeView
 * scanner. inflate builds the tree detached, adds it to the parent only when asked, and passes the
 * layout root to bind. bind finds the six children by id in order and throws on the first one that
 * is absent, naming it by its resource name. No field points to the root, so it is reachable only
 * through getRoot.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDpayBarcodeScannerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout dpayBarcodeInstrLayout;

  public final LinearLayout paymentScanFrame;

  public final TextView paymentScanInstructions;

  public final TextView paymentScannerTitle;

  public final Button switchFlashlight;

  /**
   * This scanner view comes from the app's own barcodescanner package and is the last view bind
   * looks up.
   */
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityDpayBarcodeScannerBinding(RelativeLayout rootView,
      LinearLayout dpayBarcodeInstrLayout, LinearLayout paymentScanFrame,
      TextView paymentScanInstructions, TextView paymentScannerTitle,
      Button switchFlashlight, DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.dpayBarcodeInstrLayout = dpayBarcodeInstrLayout;
    this.paymentScanFrame = paymentScanFrame;
    this.paymentScanInstructions = paymentScanInstructions;
    this.paymentScannerTitle = paymentScannerTitle;
    this.switchFlashlight = switchFlashlight;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDpayBarcodeScannerBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the tree is built on its own and attached to nothing.
    return inflate(inflater, null, false);
  }

  public static ActivityDpayBarcodeScannerBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is what bind
    // and getRoot expect.
    View root = inflater.inflate(R.layout.activity_dpay_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDpayBarcodeScannerBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id holding the missing view's id and skips the remaining
    // lookups.
    missingId: {
      id = R.id.dpay_barcode_instr_layout;
      LinearLayout dpayBarcodeInstrLayout = ViewBindings.findChildViewById(rootView, id);
      if (dpayBarcodeInstrLayout == null) {
        break missingId;
      }

      id = R.id.payment_scan_frame;
      LinearLayout paymentScanFrame = ViewBindings.findChildViewById(rootView, id);
      if (paymentScanFrame == null) {
        break missingId;
      }

      id = R.id.payment_scan_instructions;
      TextView paymentScanInstructions = ViewBindings.findChildViewById(rootView, id);
      if (paymentScanInstructions == null) {
        break missingId;
      }

      id = R.id.payment_scanner_title;
      TextView paymentScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentScannerTitle == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      Button switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root is cast to RelativeLayout.
      return new ActivityDpayBarcodeScannerBinding((RelativeLayout) rootView, dpayBarcodeInstrLayout,
          paymentScanFrame, paymentScanInstructions, paymentScannerTitle, switchFlashlight,
          zxingBarcodeScanner);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
