/*
 * Reports loading the next page of results. It adds a products header built from the whole page of
 * items, on top of the common guest id and page type.
 */
package app.analytics2

import analytics.ProductTracking
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.google.common.base.Optional

class LoadNextPageEvent(
    override val categoryName: String,
    override val sourceType: String,
    private val hashedIdProvider: GetVppaHashedProductId,
    private val products: List<ProductItemDetails>,
    private val userProfile: UserProfile
) : CategoryListEvent {

    /**
     * Each item's productItem is cast to Product before ProductTracking.productsMerchString gets
     * the list and the hashed-id provider. A productItem of any other type makes the cast throw
     * ClassCastException.
     */
    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "guest.swid" to (if (userProfile.isLoggedIn()) (userProfile.swid ?: "") else ""),
            "link.category" to (if (isSearch) "Search" else "ProductList"),
            "&&products" to ProductTracking.productsMerchString(products.map { it.productItem as Product }, hashedIdProvider)
        )

    override fun getBody(): String = "LoadNextPage"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")
}
