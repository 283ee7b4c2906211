/*
 * A navigation target that calls deepLinkToFeatured; it is also the fallback for unrecognized
 * non-parameterized hosts.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class FeaturedDeepLink: DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        navigationCallback.deepLinkToFeatured()
    }
}
