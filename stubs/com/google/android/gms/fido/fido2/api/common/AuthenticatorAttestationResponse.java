// Stand-in for Google Play services FIDO2's AuthenticatorAttestationResponse (play-services-fido, Google's
// Maven only): a newly created passkey's attestation.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorAttestationResponse extends AuthenticatorResponse {
    private final byte[] keyHandle;
    private final byte[] clientDataJSON;
    private final byte[] attestationObject;

    public AuthenticatorAttestationResponse(byte[] keyHandle, byte[] clientDataJSON, byte[] attestationObject) {
        this.keyHandle = keyHandle;
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
    }

    public byte[] getKeyHandle() { return keyHandle; }

    @Override public byte[] getClientDataJSON() { return clientDataJSON; }

    public byte[] getAttestationObject() { return attestationObject; }

    @Override public byte[] serializeToBytes() {
        // As with the assertion, the bytes are a whole PublicKeyCredential with a null id, not the
        // library's bare response.
        return new PublicKeyCredential(null, keyHandle, "public-key", this).serializeToBytes();
    }
}
