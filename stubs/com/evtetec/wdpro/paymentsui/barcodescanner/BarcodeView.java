// Stand-in for the payments UI's embedded copy of zxing-android-embedded's BarcodeView (the
// camera preview that decodes barcodes). No camera is available, so it never decodes anything.
package com.evtetec.wdpro.paymentsui.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {
    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
