// Stand-in for Firebase's com.google.firebase.FirebaseApp: initialisation records the app and does nothing else.
package com.google.firebase;

import android.content.Context;

/**
 * initializeApp ignores the context and reads no options; it only makes the single instance.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {}

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }
}
