// Stand-in for the payments UI's embedded copy of zxing-android-embedded's IntentResult: what a
// scan returned (its contents and format), or nothing when it was cancelled.
package com.evtetec.wdpro.paymentsui.barcodescanner.integration;

public final class IntentResult {

    private final String contents;
    private final String formatName;

    IntentResult() {
        this(null, null);
    }

    IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    public String getContents() {
        return contents;
    }

    public String getFormatName() {
        return formatName;
    }
}
