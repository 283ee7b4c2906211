/*
 * Routes an app link to a category product list, reading the category id and refinements from the
 * link parameters.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class ProductListCategoryPageAppLink(private val searchParams: Map<String, String>) : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        // Missing keys become empty strings, so an empty map still calls the callback with ("",
        // "").
        val categoryId = searchParams["cgid"] ?: ""
        val refinementsQuery = searchParams["refinements_query"] ?: ""
        appLinkNavigationCallback.toProductListCategoryPage(categoryId, refinementsQuery)
    }
}
