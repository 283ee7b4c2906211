// Stand-in for the payments UI's embedded copy of zxing-android-embedded's CaptureManager, which
// runs the scan for its activity. Without a camera no barcode is ever read; the activity keeps
// its own timeout, and the lifecycle calls pause and resume the view.
package com.evtetec.wdpro.paymentsui.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureManager {

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean returnBarcodeImagePath;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            returnBarcodeImagePath = intent.getBooleanExtra("SCAN_BARCODE_IMAGE_PATH", false);
        }
    }

    /** Starts decoding; with no camera nothing is ever decoded. */
    public void decode() {
    }

    public void onResume() {
        barcodeView.resume();
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
