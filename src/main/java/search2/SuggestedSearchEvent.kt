/*
 * Describes a search reached through an autosuggestion. The organic flag chooses between the
 * results path and a path built from suggestionPath, and it also sets search.type. Apart from
 * that, the headers match a results event. The fixed result type is AutoSuggested and the redirect
 * flag is set. mapAddresses copies the event with a new product list.
 */
package search2

import analytics.ProductTracking
import app.address.api.AddressMapper
import app.analytics.event.CacheableResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.google.common.base.Optional

class SuggestedSearchEvent(
    private val keyword: String?,
    private val resultCount: Int,
    private val timeTaken: Double,
    private val suggestionPath: String?,
    private val organic: Boolean,
    private val hasher: GetVppaHashedProductId,
    private val products: List<Product>
) : AddressMapper {

    private var sent: Boolean = false

    /**
     * A non-organic event takes its path from suggestionPath, so "shoes" gives "content/shoes"; a
     * null path is rendered as "content/null" by the string template.
     */
    override fun getBody(): String = if (organic) "content/search/results" else "content/$suggestionPath"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")

    override fun getErrorBody(): Optional<String> = Optional.of("searchResults")

    override fun getHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        map["link.category"] = "Search"
        // Organic searches are reported as "Organic" and all others as "Redirect".
        map["search.type"] = if (organic) "Organic" else "Redirect"
        map["search.keyword"] = keyword ?: ""
        map["search.results"] = resultCount.toString()
        map["search.event"] = "1"
        map["search.results.type"] = "AutoSuggested"
        map["search.results.time"] = timeTaken.toString()
        // Set to "1" for organic events as well as redirects.
        map["search.redirect"] = "1"
        map["&&products"] = ProductTracking.productsMerchString(products, hasher)
        return map
    }

    override fun isValid(): Boolean = sent

    /**
     * Keeps every field, including the organic flag, and swaps in only the given product list.
     */
    override fun mapAddresses(products: List<*>): CacheableResponse = SuggestedSearchEvent(
        keyword,
        resultCount,
        timeTaken,
        suggestionPath,
        organic,
        hasher,
        products as List<Product>
    )
}
