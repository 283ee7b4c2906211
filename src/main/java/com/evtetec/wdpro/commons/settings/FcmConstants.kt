package com.evtetec.wdpro.commons.settings

/**
 * Single constant naming the key for the Firebase token.
 */
object FcmConstants {
    const val FIREBASE_TOKEN_KEY = "firebaseToken"
}
