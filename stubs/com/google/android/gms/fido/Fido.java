// Stand-in for Google Play services FIDO's entry point com.google.android.gms.fido.Fido
// (com.google.android.gms:play-services-fido, served only by Google's Maven, not Maven Central).
// Hands out the FIDO2 client and names the result extra that carries a credential.
package com.google.android.gms.fido;

import android.content.Context;
import com.google.android.gms.fido.fido2.Fido2ApiClient;

public final class Fido {
    /** The result intent's extra holding the serialized PublicKeyCredential. */
    public static final String FIDO2_KEY_CREDENTIAL_EXTRA = "FIDO2_CREDENTIAL_EXTRA";

    private Fido() {}

    public static Fido2ApiClient getFido2ApiClient(Context context) {
        return new Fido2ApiClient(context);
    }
}
