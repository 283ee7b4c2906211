// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard.recognition;

public enum RecognizerCompatibilityStatus {
    RECOGNIZER_SUPPORTED,
    DEVICE_NOT_SUPPORTED,
    NO_CAMERA,
    PROCESSOR_ARCHITECTURE_NOT_SUPPORTED
}
