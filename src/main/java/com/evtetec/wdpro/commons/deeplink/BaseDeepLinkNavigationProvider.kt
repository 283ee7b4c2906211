/*
 * Resolves deep link URIs to navigation entries through a map of lookup functions keyed by
 * slash-trimmed path. Callers fill the map through register, and both lookups build a key from the
 * URI and call the matching function with that URI. Either lookup returns null when no key
 * matches.
 */
package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.aligator.IntentNavigationEntry
import com.evtetec.wdpro.aligator.NavigationEntry
import com.google.common.base.CharMatcher

open class BaseDeepLinkNavigationProvider : DeepLinkNavigationProvider {

    // key: the path (prefixed by the host for non-http schemes), no leading or trailing slash
    // value: returns the navigation entry for that uri
    private val registers = hashMapOf<String, ((Uri) -> NavigationEntry<*>)>()

    fun register(path: String, navigationEntry: IntentNavigationEntry) {
        registerFunction(path) {
            navigationEntry
        }
    }

    fun register(path: String, navigationFunction: ((Uri) -> IntentNavigationEntry)) {
        registerFunction(path, navigationFunction)
    }

    private fun trimPath(path: String): String {
        return CharMatcher.`is`('/').trimFrom(path)
    }

    override fun getNavigationEntry(uri: Uri): NavigationEntry<*>? {
        val key = when (uri.scheme?.contains("http")) {
            true -> ""
            else -> uri.host
        } + uri.path

        return registers[trimPath(key)]?.invoke(uri)
    }

    override fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? {
        // This key is not trimmed: it is the first path segment for http-like schemes, otherwise
        // the host.
        val key =
            when { uri.scheme?.contains("http")  == true -> when (uri.pathSegments.size > 0){
                true -> uri.pathSegments[0]
                else -> ""
            }
                else -> uri.host
            }

        return registers[key]?.invoke(uri)
    }

    protected fun registerFunction(path: String, navigationFunction: ((Uri) -> NavigationEntry<*>)) {
        registers[trimPath(path)] = navigationFunction
    }
}
