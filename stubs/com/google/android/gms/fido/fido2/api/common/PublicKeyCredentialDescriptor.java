// Stand-in for Google Play services FIDO2's PublicKeyCredentialDescriptor (play-services-fido, Google's
// Maven only): a credential the relying party allows or excludes (type and credential id).
package com.google.android.gms.fido.fido2.api.common;

import java.util.List;

public class PublicKeyCredentialDescriptor {
    private final String type;
    private final byte[] id;
    private final List<?> transports;

    public PublicKeyCredentialDescriptor(String type, byte[] id, List<?> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    public String getTypeAsString() { return type; }

    public byte[] getId() { return id; }

    public List<?> getTransports() { return transports; }
}
