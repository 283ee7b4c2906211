/*
 * A navigation target that passes the stored query to deepLinkToSearch; nothing happens when the
 * query is null.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class SearchDeepLink(private val searchQuery: String?): DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        searchQuery?.let { navigationCallback.deepLinkToSearch(searchQuery) }
    }
}
