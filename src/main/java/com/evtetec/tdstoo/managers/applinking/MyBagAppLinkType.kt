/*
 * Recognises links ending in my-bag or my-bag/ and opens the bag page with no parameters;
 * AppLinkingManager also checks this pattern when deciding to suppress home analytics.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.MyBagPageAppLink

/**
 * Public, unlike its sibling patterns.
 */
const val APP_LINK_MY_BAG_REGEX = "my-bag\$|my-bag/\$"

class MyBagAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_MY_BAG_REGEX
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        return MyBagPageAppLink()
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> = mapOf()
}
