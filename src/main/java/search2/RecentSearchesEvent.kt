/*
 * Reports recent searches as two headers: the terms joined by ", " and their count, both taken
 * from the RecentSearchQueue passed in.
 */
package search2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.network.models.search.RecentSearchTermsItem
import com.evtetec.tdstoo.utils.RecentSearchQueue
import com.google.common.base.Optional

class RecentSearchesEvent(
    private val recentTerms: RecentSearchQueue<RecentSearchTermsItem>
) : CacheableResponse {
    override fun getBody(): String = "content/search"

    override fun getContentType(): Optional<String> = Optional.of("searchPage")

    override fun getErrorBody(): Optional<String> = Optional.of("searchResult")

    override fun getHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        map["search.recentterms"] = recentTerms.joinTerms()
        map["search.recenttermscount"] = recentTerms.size().toString()
        return map
    }

    /**
     * Uses each item's searchText in the order toList returns, so "a" and "b" give "a, b".
     */
    private fun RecentSearchQueue<RecentSearchTermsItem>.joinTerms() = toList().joinToString(", ") { it.searchText }
}
