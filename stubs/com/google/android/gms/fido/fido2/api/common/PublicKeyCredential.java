// Stand-in for Google Play services FIDO2's PublicKeyCredential (play-services-fido, Google's Maven only):
// the credential the passkey UI returns in Fido.FIDO2_KEY_CREDENTIAL_EXTRA (id, raw id, type and the
// authenticator's response), written to and read from bytes through a Parcel.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;

public class PublicKeyCredential {
    private static final int ASSERTION = 0;
    private static final int ATTESTATION = 1;
    private static final int ERROR = 2;

    private final String id;
    private final byte[] rawId;
    private final String type;
    private final AuthenticatorResponse response;

    public PublicKeyCredential(String id, byte[] rawId, String type, AuthenticatorResponse response) {
        this.id = id;
        this.rawId = rawId;
        this.type = type;
        this.response = response;
    }

    public String getId() { return id; }

    public byte[] getRawId() { return rawId; }

    public String getType() { return type; }

    public AuthenticatorResponse getResponse() { return response; }

    /**
     * The layout here is the stub's own: id, raw id, type, an int tag (0, 1 or 2), then that
     * response's fields, written with plain Parcel calls. It is not the library's SafeParcelable
     * encoding, so bytes from real Play services do not parse here.
     */
    public byte[] serializeToBytes() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(id);
            parcel.writeByteArray(rawId);
            parcel.writeString(type);
            if (response instanceof AuthenticatorAssertionResponse) {
                AuthenticatorAssertionResponse r = (AuthenticatorAssertionResponse) response;
                parcel.writeInt(ASSERTION);
                parcel.writeByteArray(r.getKeyHandle());
                parcel.writeByteArray(r.getClientDataJSON());
                parcel.writeByteArray(r.getAuthenticatorData());
                parcel.writeByteArray(r.getSignature());
                parcel.writeByteArray(r.getUserHandle());
            } else if (response instanceof AuthenticatorAttestationResponse) {
                AuthenticatorAttestationResponse r = (AuthenticatorAttestationResponse) response;
                parcel.writeInt(ATTESTATION);
                parcel.writeByteArray(r.getKeyHandle());
                parcel.writeByteArray(r.getClientDataJSON());
                parcel.writeByteArray(r.getAttestationObject());
            } else {
                AuthenticatorErrorResponse r = (AuthenticatorErrorResponse) response;
                parcel.writeInt(ERROR);
                parcel.writeInt(r.getErrorCodeAsInt());
                parcel.writeString(r.getErrorMessage());
            }
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Fields are read back in the order serializeToBytes wrote them. A tag other than 0, 1 or 2
     * throws IllegalArgumentException.
     */
    public static PublicKeyCredential deserializeFromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            String id = parcel.readString();
            byte[] rawId = parcel.createByteArray();
            String type = parcel.readString();
            int kind = parcel.readInt();
            AuthenticatorResponse response;
            if (kind == ASSERTION) {
                response = new AuthenticatorAssertionResponse(parcel.createByteArray(), parcel.createByteArray(),
                        parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
            } else if (kind == ATTESTATION) {
                response = new AuthenticatorAttestationResponse(parcel.createByteArray(), parcel.createByteArray(),
                        parcel.createByteArray());
            } else if (kind == ERROR) {
                response = new AuthenticatorErrorResponse(parcel.readInt(), parcel.readString());
            } else {
                throw new IllegalArgumentException("Not a serialized PublicKeyCredential");
            }
            return new PublicKeyCredential(id, rawId, type, response);
        } finally {
            parcel.recycle();
        }
    }
}
