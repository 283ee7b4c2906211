package com.evtetec.tdstoo.managers.applinking

import android.net.Uri
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import app.extensions.toAppLinkDetails

class AppLinkingManager(
    private val processAppLink: (AppLinkDetails) -> Unit,
    private val settingsStore: UserSettingsStore,
    private val sessionValuesStore: SessionValuesStore
) {
    // Gets the token used for Queue-It entries from the URI link passed in
    private fun getQueueItTokenFromUri(originalUri: String): String? {
        // The token comes from the queueittoken query parameter. When it is absent the result is
        // null and no token is set.
        val queryParametersToMap = Uri.parse(originalUri)
        return queryParametersToMap.getQueryParameter("queueittoken")
    }

    /**
     * Featured tab, search and my bag links count as suppressed. Matching uses the URI without its
     * parameters.
     */
    private fun AppLinkDetails.isSuppressedAppLink(): Boolean = listOf(
        Regex(FeaturedTabAppLinkType().getRegex()),
        Regex(ProductListSearchAppLinkType().getRegex()),
        Regex(MyBagAppLinkType().getRegex())
    ).any { it.containsMatchIn(noParametersUri) }

    /**
     * Web-only links are never suppressed. Otherwise an empty path, a suppressed link or an empty
     * URI is.
     */
    private fun isSuppressedDestination(appLinkDetails: AppLinkDetails): Boolean =
        !appLinkDetails.isWebOnly &&
            (
                appLinkDetails.pathSegments.isEmpty() ||
                    appLinkDetails.isSuppressedAppLink() ||
                    appLinkDetails.originalUri.isEmpty()
                )

    // Maps the URI to its details, suppresses home analytics for suppressed destinations and passes the details on
    fun validateAppLink(uri: Uri, isWebOnly: Boolean) {
        val appLinkDetails = uri.toAppLinkDetails(isWebOnly)

        // Set the Queue-It token if a token is available
        getQueueItTokenFromUri(appLinkDetails.originalUri)?.let(sessionValuesStore::setQueueItToken)

        // Both flags are set before processAppLink runs, so they are already in place when it
        // handles the link.
        if (isSuppressedDestination(appLinkDetails)) {
            settingsStore.setSuppressHomeStateAnalytics(true)
            settingsStore.setSuppressHomeActionAnalytics(true)
        }

        processAppLink(appLinkDetails)
    }
}
