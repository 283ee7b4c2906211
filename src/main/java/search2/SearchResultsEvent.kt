/*
 * Describes a search results page for analytics. getHeaders reports the search type, keyword,
 * result count, result type and timing. It also adds a merch string built from the products with
 * the hasher. mapAddresses returns a copy carrying a new product list. isValid reports the sent
 * field.
 */
package search2

import analytics.ProductTracking
import app.address.api.AddressMapper
import app.analytics.event.CacheableResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.google.common.base.Optional

class SearchResultsEvent(
    private val searchType: String?,
    private val keyword: String?,
    private val resultCount: Int,
    private val resultType: String?,
    private val timeTaken: Double,
    private val hasher: GetVppaHashedProductId,
    private val products: List<Product>
) : AddressMapper {
    private var sent: Boolean = false

    override fun getBody(): String = "content/search/results"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")

    /**
     * With no keyword the error body is absent; any keyword, even an empty one, gives
     * "searchResults".
     */
    override fun getErrorBody(): Optional<String> = if (keyword == null) Optional.absent() else Optional.of("searchResults")

    override fun getHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        map["link.category"] = "Search"
        // Null text fields become "" so that every header has a string value.
        map["search.type"] = searchType ?: ""
        map["search.keyword"] = keyword ?: ""
        map["search.results"] = resultCount.toString()
        map["search.event"] = "1"
        map["search.results.type"] = resultType ?: ""
        map["search.results.time"] = timeTaken.toString()
        // The product string comes from ProductTracking, using the hasher for product ids.
        map["&&products"] = ProductTracking.productsMerchString(products, hasher)
        return map
    }

    override fun isValid(): Boolean = sent

    /**
     * Builds a new event with the same search details and the given products, leaving this one
     * unchanged.
     */
    override fun mapAddresses(products: List<*>): CacheableResponse = SearchResultsEvent(
        searchType,
        keyword,
        resultCount,
        resultType,
        timeTaken,
        hasher,
        products as List<Product>
    )
}
