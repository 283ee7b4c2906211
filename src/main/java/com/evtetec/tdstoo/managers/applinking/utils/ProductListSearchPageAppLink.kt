/*
 * Routes an app link to search results, reading the search term from the link parameters.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class ProductListSearchPageAppLink(private val searchParams: Map<String, String>) : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        // An absent search_term gives an empty string, and navigation still happens.
        val searchTerm = searchParams["search_term"] ?: ""
        appLinkNavigationCallback.toProductListSearchPage(searchTerm)
    }
}
