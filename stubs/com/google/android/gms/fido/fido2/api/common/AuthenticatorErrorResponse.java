// Stand-in for Google Play services FIDO2's AuthenticatorErrorResponse (play-services-fido, Google's Maven
// only): the passkey UI's failure (a WebAuthn error code and message).
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorErrorResponse extends AuthenticatorResponse {
    private final int errorCode;
    private final String errorMessage;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCodeAsInt() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    @Override public byte[] getClientDataJSON() {
        throw new UnsupportedOperationException("An error response has no client data");
    }

    @Override public byte[] serializeToBytes() {
        return new PublicKeyCredential(null, null, "public-key", this).serializeToBytes();
    }
}
