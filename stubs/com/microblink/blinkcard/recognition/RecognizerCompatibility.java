// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard.recognition;

import android.content.Context;

import com.microblink.blinkcard.hardware.camera.CameraType;

public final class RecognizerCompatibility {

    private RecognizerCompatibility() {
    }

    public static RecognizerCompatibilityStatus getRecognizerCompatibilityStatus(Context context) {
        return RecognizerCompatibilityStatus.DEVICE_NOT_SUPPORTED;
    }

    public static boolean cameraHasAutofocus(CameraType cameraType, Context context) {
        return false;
    }
}
