/*
 * A navigation target whose only action is calling deepLinkToWishList on the given callback.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class WishListDeepLink: DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        navigationCallback.deepLinkToWishList()
    }
}
