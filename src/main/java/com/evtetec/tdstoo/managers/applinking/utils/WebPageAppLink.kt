/*
 * Hands the stored link to the callback so it opens in a web browser instead of an in-app page.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class WebPageAppLink(private val originalUri: String) : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        appLinkNavigationCallback.toWebBrowser(originalUri)
    }
}
