/*
 * Routes an app link to the wish list by calling the callback's toWishList, carrying no data.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class WishListPageAppLink() : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        appLinkNavigationCallback.toWishList()
    }
}
