package com.evtetec.wdpro.midichlorian;

import android.os.Looper;

/**
 * Tells whether a call comes from the UI thread, so blocking calls made there can be moved off it.
 */
public class UIThreadEnforcer {

    public boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
