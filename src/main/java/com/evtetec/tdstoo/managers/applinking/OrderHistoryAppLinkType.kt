/*
 * Recognises links ending in order-history or order-history/ and opens the order history page,
 * passing no parameters.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.OrderHistoryPageAppLink

/**
 * The end anchors reject longer paths, so order-history/123 does not match.
 */
private const val APP_LINK_ORDER_HISTORY_REGEX = "order-history\$|order-history/\$"

class OrderHistoryAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_ORDER_HISTORY_REGEX
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        return OrderHistoryPageAppLink()
    }

    /**
     * Returns an empty map, so nothing is read from the link.
     */
    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> = mapOf()
}
