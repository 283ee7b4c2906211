// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard.hardware.camera;

public enum CameraType {
    CAMERA_DEFAULT,
    CAMERA_BACKFACE,
    CAMERA_FRONTFACE
}
