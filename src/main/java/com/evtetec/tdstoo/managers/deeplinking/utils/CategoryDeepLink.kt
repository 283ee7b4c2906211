/*
 * A navigation target for a category link that passes the category id and the optional "sort"
 * query value to the callback.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class CategoryDeepLink(private val categoryId: String?,
                                private val queryParams: Map<String, String>): DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        // A null id makes this a no-op; a missing "sort" key passes null, which matches the
        // callback's default.
        categoryId?.let {
            navigationCallback.deepLinkToCategory(categoryId, queryParams["sort"])
        }
    }
}
