/*
 * A navigation target that opens a product detail view for the stored id; a null id makes the call
 * do nothing.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class ProductDetailDeepLink(private val productId: String?): DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        productId?.let { navigationCallback.deepLinkToProductDetail(productId) }
    }
}
