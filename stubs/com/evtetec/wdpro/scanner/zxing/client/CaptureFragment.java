// Stand-in for the scanner library's com.evtetec.wdpro.scanner.zxing.client.CaptureFragment: the camera
// scanning fragment. There is no camera here: it shows an empty preview and never decodes, so its
// ScanCallback hears nothing until a caller delivers a result through deliverResult.
package com.evtetec.wdpro.scanner.zxing.client;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.scanner.zxing.client.interfaces.ScanCallback;
import com.evtetec.wdpro.scanner.zxing.client.managers.ScanAreaManagerImpl;
import com.google.zxing.Result;

public class CaptureFragment extends Fragment {
    private ScanCallback scanCallback;
    private ScanAreaManagerImpl scanAreaManager = new ScanAreaManagerImpl();
    private boolean decoding;

    public static CaptureFragment newInstance() {
        CaptureFragment fragment = new CaptureFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void setScanAreaManager(ScanAreaManagerImpl scanAreaManager) {
        this.scanAreaManager = scanAreaManager;
    }

    public ScanAreaManagerImpl getScanAreaManager() {
        return scanAreaManager;
    }

    public boolean isDecoding() {
        return decoding;
    }

    public void resumeDecoding() {
        decoding = true;
    }

    /** Hands a decoded code to the callback, as the camera would (only while decoding). */
    public void deliverResult(Result result, Bitmap barcode) {
        if (decoding && scanCallback != null) {
            decoding = false;
            scanCallback.onScanSuccess(result, barcode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        decoding = true;
    }

    @Override
    public void onPause() {
        decoding = false;
        super.onPause();
    }
}
