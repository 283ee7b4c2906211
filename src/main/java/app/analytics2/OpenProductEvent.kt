/*
 * Reports opening one product from a list or search page. The headers add a products entry for
 * that single item, built by ProductTracking.buildProductMerch with the hashed-id provider, while
 * the error body comes from CategoryListEvent.
 */
package app.analytics2

import analytics.ProductTracking
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.google.common.base.Optional

class OpenProductEvent(
    private val productItemDetails: ProductItemDetails,
    override val categoryName: String,
    override val sourceType: String,
    private val hashedIdProvider: GetVppaHashedProductId,
    private val userProfile: UserProfile
) : CategoryListEvent {

    /**
     * These getters run on each getHeaders call, so they use the profile's login state at that
     * moment rather than at construction.
     */
    private val guestSwid get() =
        if (userProfile.isLoggedIn()) userProfile.swid ?: "" else ""

    private val pageType get() =
        if (isSearch) "Search" else "ProductList"

    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "guest.swid" to guestSwid,
            "link.category" to pageType,
            "&&products" to ProductTracking.buildProductMerch(productItemDetails.productItem, hashedIdProvider),
        )

    override fun getBody(): String = "OpenProduct"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")
}
