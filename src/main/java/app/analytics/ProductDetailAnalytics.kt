/*
 * Builds the analytics payload sent when a product detail page is shown. getHeaders combines the
 * product, its offered prices, the user's login state and the product-list flag into tracking
 * keys, while getOfferPrice chooses the revenue value. getBody names the content path from the
 * hashed product id, and both optional fields carry the same fixed page label.
 */
package app.analytics

import analytics.ProductTracking
import app.analytics.event.CacheableResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ProductDetailAnalytics(
    private val productDetail: OcApiProductDetail,
    private val getHashedProductId: GetVppaHashedProductId,
    private val userProfile: UserProfile,
    private val hasProductList: Boolean,
) : CacheableResponse {

    override fun getHeaders(): Map<String, Any> {
        val variants = productDetail.getPricesOffered()
        val isUserLoggedIn = userProfile.isLoggedIn
        // A guest, and a logged-in user with no swid, both send an empty string, so the key is
        // always present.
        val schwid = if (!isUserLoggedIn) {
            ""
        } else userProfile.swid ?: ""

        // Previous page and action are always empty; product.price becomes "" when there are no
        // offered prices or no list maximum.
        return mutableMapOf(
            "guest.swid" to schwid,
            "previous.page" to "",
            "previous.action" to "",
            "&&products" to ProductTracking.buildMerchWithEvents(
                productDetail,
                getHashedProductId,
                hasProductList,
            ),
            "link.category" to "Product",
            "product.rev" to getOfferPrice(variants),
            "product.price" to (variants?.listMax?.value() ?: ""),
            "product.title" to productDetail.getName(),
        )
    }

    // Uses the offer price when it is valid, otherwise the list price.
    private fun getOfferPrice(pricesOffered: PricesOffered?): String {
        // A null pricesOffered makes this check false, and the fallback is then null too, so "" is
        // returned.
        val offerMaxPrice = if (pricesOffered?.offerMax?.isValid() == true) {
            pricesOffered?.offerMax?.value()
        } else {
            pricesOffered?.listMax?.value()
        }

        return offerMaxPrice ?: ""
    }

    /**
     * The id is hashed before it is appended, so the raw product id never appears in the body
     * path.
     */
    override fun getBody(): String = "content/productdetail/" + getHashedProductId.hashProductId(productDetail.getId())

    override fun getErrorBody(): Optional<String> = Optional.of("productDetailPage")

    override fun getContentType(): Optional<String> = Optional.of("productDetailPage")
}
