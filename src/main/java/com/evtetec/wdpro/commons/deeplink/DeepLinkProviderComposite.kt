/*
 * Combines several DeepLinkNavigationProvider instances behind one provider, asking them in list
 * order and returning the first non-null entry.
 */
package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.aligator.NavigationEntry

class DeepLinkProviderComposite constructor(private val providers: List<DeepLinkNavigationProvider>) : DeepLinkNavigationProvider {

    /**
     * Only when no provider matches the full URI does it fall back to the host-only pass, so a
     * full match in any provider wins over a host match; an empty list yields null.
     */
    override fun getNavigationEntry(uri: Uri): NavigationEntry<out Any>? {
        providers.forEach { provider ->
            val navigationEntry = provider.getNavigationEntry(uri)
            if (navigationEntry != null) {
                return navigationEntry
            }
        }
        return getNavigationEntryForHostOnly(uri)
    }

    override fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<out Any>? {
        providers.forEach { provider ->
            val entry = provider.getNavigationEntryForHostOnly(uri)
            if (entry != null) {
                return entry
            }
        }
        return null
    }
}
