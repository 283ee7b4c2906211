/*
 * Turns deep link strings into navigation entries: a path without a scheme gets the app's
 * configured scheme, becomes the data of an ACTION_VIEW intent and is built into an
 * IntentNavigationEntry, which navigateToDeepLink hands to the Navigator.
 */
@file:JvmName("DeepLinkUtils")

package com.evtetec.wdpro.commons.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.wdpro.aligator.IntentNavigationEntry
import com.evtetec.wdpro.aligator.IntentNavigationEntry.Builder
import com.evtetec.wdpro.aligator.Navigator
import com.evtetec.wdpro.commons.R

/*
 * Utility functions to build navigation entries based on deep links.
 */

fun getDeepLinkNavigation(uri: Uri): IntentNavigationEntry {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = uri
    return Builder(intent).build()
}

fun getDeepLinkNavigation(uri: String): IntentNavigationEntry {
    return getDeepLinkNavigation(Uri.parse(uri))
}

fun getDeepLinkNavigation(context: Context, deepLinkPath: String): IntentNavigationEntry {
    return getDeepLinkNavigation(addDeepLinkSchema(context, deepLinkPath))
}

fun addDeepLinkSchema(context: Context, url: String): Uri {
    var deepLink = Uri.parse(url)
    // Only relative strings get a scheme, so a full URL passes through unchanged; for example
    // profile/signin becomes the configured scheme plus ://profile/signin, with profile parsed as
    // the host.
    if (!deepLink.isAbsolute) {
        deepLink = Uri.parse(String.format("%s://%s", context.getString(R.string.deeplink_schema), url))
    }
    return deepLink
}

fun Navigator.navigateToDeepLink(context: Context, deepLinkPath: String) {
    navigateTo(getDeepLinkNavigation(context, deepLinkPath))
}
