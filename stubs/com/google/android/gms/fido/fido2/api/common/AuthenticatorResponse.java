// Stand-in for Google Play services FIDO2's AuthenticatorResponse
// (com.google.android.gms:play-services-fido, served only by Google's Maven, not Maven Central).
// Base type of the attestation/assertion/error responses a FIDO2 client returns; the device SDK
// only names the type (UnexpectedResponseTypeMessage reports an unexpected subclass by its name).
package com.google.android.gms.fido.fido2.api.common;

public abstract class AuthenticatorResponse {
    /** The client data JSON the authenticator signed over. */
    public abstract byte[] getClientDataJSON();

    /** The response serialized for transport. */
    public abstract byte[] serializeToBytes();
}
