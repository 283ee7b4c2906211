/*
 * Routes an app link to order history by calling the callback's toOrderHistory, carrying no data.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class OrderHistoryPageAppLink() : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        appLinkNavigationCallback.toOrderHistory()
    }
}
