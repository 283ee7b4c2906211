/*
 * Recognises product page links and opens the product detail page with the product id taken from
 * the last path segment, along with the original URI.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.ProductDetailPageAppLink

/**
 * Unescaped dots match any character; the first branch needs a hyphen, 11 to 13 digits and an
 * optional capital letter before html.
 */
private const val APP_LINK_PDP_REGEX = "-{1}[0-9]{11,13}[A-Z]?.html|.html\\?isProductSearch"
private const val PRODUCT_ID = "productId"

class ProductDetailAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_PDP_REGEX
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        val productId = getParameters(appLinkDetails)[PRODUCT_ID]
        return ProductDetailPageAppLink(productId, appLinkDetails.originalUri)
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> {
        // Uses the last path segment: shirt-12345678901.html gives productId 12345678901. An
        // empty path list throws.
        val verifyStringSections = appLinkDetails.pathSegments.last().substringBefore(".html")
        // With no hyphen the whole section is kept, so item.html yields productId item.
        return mapOf(
            PRODUCT_ID to verifyStringSections.substringAfterLast("-")
        )
    }
}
