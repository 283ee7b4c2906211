/*
 * Matches links ending in account or account/ and routes them to the account page with no
 * parameters.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AccountPageAppLink
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory

/**
 * The end anchors reject longer paths, so account/orders does not match.
 */
private const val APP_LINK_ACCOUNT_REGEX = "account\$|account/\$"

class AccountAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_ACCOUNT_REGEX
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        return AccountPageAppLink()
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> = mapOf()
}
