// Stand-in for Google Play services FIDO2's Fido2ApiClient (com.google.android.gms:play-services-fido,
// served only by Google's Maven). A plain stand-in: there are no Play services and no passkeys on this
// device, so every request answers with no credential: its Task fails with an ApiException
// (CommonStatusCodes.API_NOT_CONNECTED) instead of handing out the PendingIntent of the passkey UI.
package com.google.android.gms.fido.fido2;

import android.app.PendingIntent;
import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Fido2ApiClient {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    private static final int API_NOT_CONNECTED = 17;

    public Fido2ApiClient(Context context) {
    }

    /** The PendingIntent that asks the user to sign in with a passkey matching the options. */
    public Task<PendingIntent> getSignPendingIntent(PublicKeyCredentialRequestOptions options) {
        return noCredential();
    }

    /** The PendingIntent that asks the user to create a passkey for the options. */
    public Task<PendingIntent> getRegisterPendingIntent(PublicKeyCredentialCreationOptions options) {
        return noCredential();
    }

    private static Task<PendingIntent> noCredential() {
        return Tasks.forException(new ApiException(new Status(API_NOT_CONNECTED)));
    }
}
