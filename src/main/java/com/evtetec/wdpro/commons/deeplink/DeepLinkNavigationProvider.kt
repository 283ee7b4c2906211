package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.aligator.NavigationEntry

/**
 * Interface for returning a [NavigationEntry] based on a deep link [Uri].
 */
interface DeepLinkNavigationProvider {
    /**
     * Returns a [NavigationEntry] from this provider for the specified URI.
     */
    fun getNavigationEntry(uri: Uri): NavigationEntry<*>?

    /**
     * Returns a [NavigationEntry] from this provider for the specified URI, only using the host within the uri to
     * determine the proper screen
     */
    fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? = getNavigationEntry(uri)
}
