package com.microblink.blinkcard.entities.recognizers.norlaren.legacy;

/**
 * Its toString label matches LegacyNorlaRenRecognizer.Result's, so both print identically.
 */
class LegacyNorlaRenRecognizerTemplate$Result {
    LegacyNorlaRenRecognizerTemplate$Result() {
    }

    private static native int issuerNativeGet(long nativeContext);

    public String toString() {
        return "Legacy NorlaRen Recognizer";
    }
}
