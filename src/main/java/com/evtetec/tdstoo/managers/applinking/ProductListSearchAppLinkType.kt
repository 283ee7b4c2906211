/*
 * Recognises search links by a /search path or an &originalTerm parameter and opens the search
 * results page with a single search term.
 */
package com.evtetec.tdstoo.managers.applinking

import android.net.Uri
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.ProductListSearchPageAppLink

/**
 * The second branch needs an ampersand before originalTerm, so originalTerm as the first parameter
 * matches only through /search.
 */
private const val APP_LINK_PLP_SEARCH_REGEX = "\\/search|\\&originalTerm"
private const val Q_PARAM = "q"
private const val ORIGINAL_TERM_PARAM = "originalTerm"
const val SEARCH_TERM = "search_term"

class ProductListSearchAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_PLP_SEARCH_REGEX
    }

    override fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        val parameters = getParameters(appLinkDetails)
        return ProductListSearchPageAppLink(
            parameters
        )
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> {
        val uri = Uri.parse(appLinkDetails.originalUri)
        val qParameter = uri.getQueryParameter(Q_PARAM)
        val originalTermParameter = uri.getQueryParameter(ORIGINAL_TERM_PARAM)
        // q wins over originalTerm; for ?q=boots&originalTerm=shoes the term is boots, and with
        // neither the term is empty.
        return mapOf(
            SEARCH_TERM to (qParameter ?: originalTermParameter ?: "")
        )
    }
}
