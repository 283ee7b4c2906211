// Stand-in for Google Play services FIDO2's PublicKeyCredentialParameters (play-services-fido, Google's Maven
// only): a credential type and COSE algorithm the relying party accepts.
package com.google.android.gms.fido.fido2.api.common;

public class PublicKeyCredentialParameters {
    private final String type;
    private final int algorithm;

    public PublicKeyCredentialParameters(String type, int algorithm) {
        this.type = type;
        this.algorithm = algorithm;
    }

    public String getTypeAsString() { return type; }

    public int getAlgorithmIdAsInteger() { return algorithm; }
}
