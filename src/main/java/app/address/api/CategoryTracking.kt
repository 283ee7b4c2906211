/*
 * Builds the tracking request for a category or search page that has no results. The body is
 * fixed, and the headers carry the guest identifier plus, in search mode only, a zero result
 * count. The error body and content type identify the page, and the error body depends on
 * searchMode and on whether categoryName is empty.
 */
package app.address.api

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class CategoryTracking(
    private val categoryName: String,
    private val userProfile: UserProfile,
    private val searchMode: Boolean
) :  CacheableResponse {

    private var enabled = false

    private fun addSearchResultsParam(parameterValues: MutableMap<String, String>) {
        if (searchMode) {
            // The count is always the string "0", because this request only describes pages with
            // no results.
            parameterValues["search.results"] = "0"
        }
    }

    override fun isValid(): Boolean {
        return enabled
    }

    override fun getBody(): String = "content/noresults"

    override fun getHeaders(): MutableMap<String, String> {
        val swid = if (userProfile.isLoggedIn()) userProfile.swid ?: "" else "SwidNotPassed"
        val parameterValues: MutableMap<String, String> = mutableMapOf()
        parameterValues["guest.swid"] = swid

        addSearchResultsParam(parameterValues)
        return parameterValues
    }

    override fun getErrorBody(): Optional<String> {
        // The order of checks matters: search mode wins even when categoryName is set, and an
        // empty name drops the ":" suffix.
        return when {
            searchMode -> Optional.of("searchResults")
            categoryName.isNotEmpty() -> Optional.of("categoryListPage:$categoryName")
            else -> Optional.of("categoryListPage")
        }
    }

    override fun getContentType(): Optional<String> {
        return Optional.of("categoryListPage")
    }

}
