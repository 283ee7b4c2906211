/*
 * Requests the Firebase Cloud Messaging registration token and, when the task succeeds, passes it
 * to userInformationStore.updateGoogleAdvertisingId; no failure listener is attached, so on
 * failure nothing is stored.
 */
package com.evtetec.tdstoo.utils;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.google.firebase.messaging.FirebaseMessaging;

public class GADIUtil {

    public static void fetchGoogleAdvertisingId(final UserInformationStore userInformationStore) {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(userInformationStore::updateGoogleAdvertisingId)
        ;
    }
}
