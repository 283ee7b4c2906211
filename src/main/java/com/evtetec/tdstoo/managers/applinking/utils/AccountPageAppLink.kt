/*
 * Routes an app link to the account page by calling the callback's toAccount, carrying no data.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class AccountPageAppLink() : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        appLinkNavigationCallback.toAccount()
    }
}
