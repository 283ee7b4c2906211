/*
 * Recognises links ending in wish-list or wish-list/ and opens the wish list page with no
 * parameters.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.WishListPageAppLink

class WishListAppLinkType : AppLinkType {
    override fun getRegex(): String {
        // The end anchors mean wish-list/shared would not match.
        return "wish-list\$|wish-list/\$"
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        return WishListPageAppLink()
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> = mapOf()
}
