/*
 * A navigation target whose only action is calling deepLinkToBag on the given callback.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class MyBagDeepLink: DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        navigationCallback.deepLinkToBag()
    }
}
