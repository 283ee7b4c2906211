/*
 * Recognises category listing links by their cgid query parameter and opens the category list page
 * with the category id and the raw query string.
 */
package com.evtetec.tdstoo.managers.applinking

import android.net.Uri
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.ProductListCategoryPageAppLink

/**
 * Not anchored, so cgid= anywhere in the matched text counts, including at the end of a longer
 * parameter name.
 */
private const val APP_LINK_PLP_SEARCH_REGEX = "cgid="
const val REFINEMENT_NAME = "prefn"
const val REFINEMENT_VALUE = "prefv"
const val CGID = "cgid"
const val REFINEMENTS_QUERY = "refinements_query"
const val SORT_RULE = "srule"

class ProductListCategoryAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_PLP_SEARCH_REGEX
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        val parameters = getParameters(appLinkDetails)
        return ProductListCategoryPageAppLink(
            parameters
        )
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> {
        val uri = Uri.parse(appLinkDetails.originalUri)
        val cgid = uri.getQueryParameter(CGID) ?: ""
        // Kept encoded, so the whole query, with any refinement or sort pairs, passes through
        // unchanged; a missing query, like a missing cgid, becomes an empty string.
        val query = uri.encodedQuery ?: ""

        return mapOf(
            CGID to cgid,
            REFINEMENTS_QUERY to query,
        )
    }
}
