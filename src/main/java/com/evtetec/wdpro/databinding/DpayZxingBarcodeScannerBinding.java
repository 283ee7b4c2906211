/*
 * Binds the scanner layout's three child views (the barcode surface, the status text and the
 * viewfinder) after inflating that layout directly into a caller-supplied parent, which then
 * serves as the binding's root. inflate attaches the views and hands the parent to bind, which
 * looks each child up and returns a binding only when all three are present.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.barcodescanner.BarcodeView;
import com.evtetec.wdpro.paymentsui.barcodescanner.ViewfinderView;

public final class DpayZxingBarcodeScannerBinding implements ViewBinding {
    private final View rootView;
    public final BarcodeView zxingBarcodeSurface;
    public final TextView zxingStatusView;
    public final ViewfinderView zxingViewfinderView;

    private DpayZxingBarcodeScannerBinding(View rootView2, BarcodeView zxingBarcodeSurface2, TextView zxingStatusView2, ViewfinderView zxingViewfinderView2) {
        this.rootView = rootView2;
        this.zxingBarcodeSurface = zxingBarcodeSurface2;
        this.zxingStatusView = zxingStatusView2;
        this.zxingViewfinderView = zxingViewfinderView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DpayZxingBarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
            // parent, so bind must search the parent rather than a separate root view.
            inflater.inflate(R.layout.dpay_zxing_barcode_scanner, parent);
            return bind(parent);
        }
        // A null parent is rejected with an exception named after the argument, since the layout
        // has nowhere to be attached.
        throw new NullPointerException("parent");
    }

    public static DpayZxingBarcodeScannerBinding bind(View rootView2) {
        int id = R.id.zxing_barcode_surface;
        BarcodeView zxingBarcodeSurface2 = (BarcodeView) ViewBindings.findChildViewById(rootView2, id);
        if (zxingBarcodeSurface2 != null) {
            int id2 = R.id.zxing_status_view;
            TextView zxingStatusView2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (zxingStatusView2 != null) {
                int id3 = R.id.zxing_viewfinder_view;
                ViewfinderView zxingViewfinderView2 = (ViewfinderView) ViewBindings.findChildViewById(rootView2, id3);
                if (zxingViewfinderView2 != null) {
                    return new DpayZxingBarcodeScannerBinding(rootView2, zxingBarcodeSurface2, zxingStatusView2, zxingViewfinderView2);
                }
                // Records the first lookup that failed; e.g. surface and status found but
                // viewfinder missing leaves id3 here, so the message names zxing_viewfinder_view.
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
