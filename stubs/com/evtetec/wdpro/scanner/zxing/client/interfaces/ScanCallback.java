// Stand-in for the scanner library's com.evtetec.wdpro.scanner.zxing.client.interfaces.ScanCallback: what
// a CaptureFragment reports (a decoded code with its image, an error, or a timeout).
package com.evtetec.wdpro.scanner.zxing.client.interfaces;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface ScanCallback {
    void onScanSuccess(Result scanResult, Bitmap barcode);

    void onScanError(Throwable e);

    void onScanTimeOut();
}
