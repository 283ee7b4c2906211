/*
 * Routes an app link to a product detail page, passing the product id and the launching link.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class ProductDetailPageAppLink(private val productId: String?, private val originalUri: String) : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        // With a null productId no callback runs, so nothing is navigated to.
        productId?.let {
            appLinkNavigationCallback.toProductDetail(it, originalUri)
        }
    }
}
