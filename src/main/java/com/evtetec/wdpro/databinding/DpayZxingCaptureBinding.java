/*
 * Binds the capture layout's single decorated barcode scanner view after inflating the layout
 * straight into a required parent, which becomes the binding's root; bind throws when the scanner
 * view cannot be found under the given root.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.barcodescanner.DecoratedBarcodeView;

public final class DpayZxingCaptureBinding implements ViewBinding {
    private final View rootView;
    public final DecoratedBarcodeView zxingBarcodeScanner;

    private DpayZxingCaptureBinding(View rootView2, DecoratedBarcodeView zxingBarcodeScanner2) {
        this.rootView = rootView2;
        this.zxingBarcodeScanner = zxingBarcodeScanner2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DpayZxingCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The inflated views are attached to parent, so parent itself is returned as the root
            // and searched for the scanner.
            inflater.inflate(R.layout.dpay_zxing_capture, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static DpayZxingCaptureBinding bind(View rootView2) {
        int id = R.id.zxing_barcode_scanner;
        DecoratedBarcodeView zxingBarcodeScanner2 = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView2, id);
        if (zxingBarcodeScanner2 != null) {
            return new DpayZxingCaptureBinding(rootView2, zxingBarcodeScanner2);
        }
        // Reached only when the lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
