// Stand-in for the Medallia Digital SDK's com.medallia.digital.mobilesdk.MDExternalError.
package com.medallia.digital.mobilesdk;

/**
 * Holds an error code and message unchanged.
 */
public class MDExternalError {
    private final int errorCode;
    private final String message;

    public MDExternalError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
