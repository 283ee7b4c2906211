package com.evtetec.tdstoo.managers.deeplinking

import android.net.Uri
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.deeplinking.mapper.DeepLinkDetails
import com.evtetec.tdstoo.managers.deeplinking.mapper.DeepLinkMapper

class DeepLinkingManager(private val processDeepLink: (DeepLinkDetails) -> Unit,
                         private val settingsStore: UserSettingsStore) {

    /**
     * Hosts product, search and my-bag set both home analytics suppression flags; every other host
     * leaves them as they are.
     */
    private fun shouldSuppressHomeAnalytics(deepLinkUri: Uri): Boolean {
        val suppressHostList = setOf("product", "search", "my-bag")
        return suppressHostList.contains(deepLinkUri.host)
    }

    /**
     * Verifies if the Deep link is valid.
     * The Deep link is considered valid if its host is not empty and is either a page without
     * parameters, or a page with parameters that has a last path segment.
     *
     * @param deepLink Uri of the Deep Link.
     * @return boolean being true as valid or false as invalid.
     */
    private fun validDeepLink(deepLink: Uri): Boolean {
        return with(deepLink) {
                !host.isNullOrEmpty() && (
                        nonParamPages.contains(host!!)
                                || ((paramPages.contains(host!!)) && lastPathSegment != null))
            }
    }

    /**
     * Throws IllegalArgumentException before mapping or touching settings, so a rejected link
     * changes nothing. The flags are set before processDeepLink runs, and are only ever set to
     * true here.
     */
    fun validateDeepLink(deepLinkUri: Uri) {
        if (!validDeepLink(deepLinkUri)) throw IllegalArgumentException("Deep link not valid")
        val deepLinkDetails = DeepLinkMapper().apply(deepLinkUri)
        if (shouldSuppressHomeAnalytics(deepLinkUri)) {
            settingsStore.setSuppressHomeStateAnalytics(true)
            settingsStore.setSuppressHomeActionAnalytics(true)
        }
        processDeepLink(deepLinkDetails)
    }

    /**
     * A host must be in one of these sets to pass validation; hosts in paramPages also need a last
     * path segment.
     */
    companion object {
        val nonParamPages = setOf(
            "featured",
            "account",
            "wishlist",
            "editicon",
            "my-bag"
        )
        val paramPages = setOf(
            "product",
            "category",
            "search"
        )
    }
}
