// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard;

import android.content.Context;

public final class MicroblinkSDK {

    private MicroblinkSDK() {
    }

    /** No licence key is accepted by the stand-in. */
    public static void setLicenseKey(String licenseKey, String licensee, Context context) {
        throw new IllegalStateException("Licence key not accepted: card scanning is not available here");
    }
}
