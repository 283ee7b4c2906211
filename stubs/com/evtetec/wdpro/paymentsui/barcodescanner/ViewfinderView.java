// Stand-in for the payments UI's embedded copy of zxing-android-embedded's ViewfinderView (the
// frame drawn over the camera preview). There is no camera preview here, so it draws nothing.
package com.evtetec.wdpro.paymentsui.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
