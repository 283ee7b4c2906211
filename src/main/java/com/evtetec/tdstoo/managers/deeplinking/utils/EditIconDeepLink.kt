/*
 * A navigation target whose only action is calling deepLinkToEditIcon on the given callback.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class EditIconDeepLink: DeepLinkNavigationFactory.Navigation {
    override fun setDataAndNavigation(navigationCallback: DeepLinkNavigationFactory.Navigation.NavigationCallback) {
        navigationCallback.deepLinkToEditIcon()
    }
}
