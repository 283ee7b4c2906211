/*
 * Routes an app link to the featured tab by calling the callback's toFeatured, carrying no data.
 */
package com.evtetec.tdstoo.managers.applinking.utils

class FeaturePageAppLink() : AppLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
        appLinkNavigationCallback.toFeatured()
    }
}
