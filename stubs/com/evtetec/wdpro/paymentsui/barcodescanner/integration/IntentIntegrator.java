// Stand-in for the payments UI's embedded copy of zxing-android-embedded's IntentIntegrator: it
// starts the capture activity for a result and reads the scanned contents back from it.
package com.evtetec.wdpro.paymentsui.barcodescanner.integration;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import java.util.Collection;

public class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;

    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

    private final Fragment supportFragment;
    private Collection<String> desiredBarcodeFormats;
    private Class<?> captureActivity;
    private Class<?> analyticsService;
    private boolean beepEnabled = true;

    private IntentIntegrator(Fragment fragment) {
        this.supportFragment = fragment;
    }

    public static IntentIntegrator forSupportFragment(Fragment fragment) {
        return new IntentIntegrator(fragment);
    }

    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> formats) {
        this.desiredBarcodeFormats = formats;
        return this;
    }

    public IntentIntegrator setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    /** The host's analytics service class, handed to the capture activity as "clientInterface". */
    public IntentIntegrator setDpayAnalyticsService(Class<?> analyticsService) {
        this.analyticsService = analyticsService;
        return this;
    }

    public IntentIntegrator setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
        return this;
    }

    public void initiateScan() {
        Intent intent = new Intent(supportFragment.requireContext(), captureActivity);
        intent.setAction(SCAN_ACTION);
        if (desiredBarcodeFormats != null) {
            intent.putExtra("SCAN_FORMATS", String.join(",", desiredBarcodeFormats));
        }
        intent.putExtra("BEEP_ENABLED", beepEnabled);
        if (analyticsService != null) {
            intent.putExtra("clientInterface", analyticsService);
        }
        supportFragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The scan's result for REQUEST_CODE (empty when it was cancelled), or null for any other
     * request.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new IntentResult(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new IntentResult();
    }
}
