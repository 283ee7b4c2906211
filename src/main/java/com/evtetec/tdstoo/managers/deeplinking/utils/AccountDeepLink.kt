/*
 * A navigation target whose only action is calling deepLinkToAccount on the given callback.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class AccountDeepLink: DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        navigationCallback.deepLinkToAccount()
    }
}
