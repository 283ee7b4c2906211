package com.evtetec.wdpro.commons.deeplink

import android.net.Uri

/**
 * [DeepLinkInterceptor] is an extension point for deep link handling.
 * This interceptor can disable deep links or transfer deep-linked user to another location.
 *
 * Responsibilities of this interceptor is to return [null] or modified [uri].
 */
interface DeepLinkInterceptor {

    /**
     * Intercept deep link [uri] and return [null] or modified [uri].
     */
    fun intercept(uri: Uri): Uri?
}
