// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard.results.date;

public class Date {

    private final String originalDateString;

    public Date(String originalDateString) {
        this.originalDateString = originalDateString;
    }

    public String getOriginalDateString() {
        return originalDateString;
    }
}
