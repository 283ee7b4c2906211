/*
 * Routes an app link to the bag page by calling the callback's toMyBag, carrying no data.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class MyBagPageAppLink() : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        appLinkNavigationCallback.toMyBag()
    }
}
