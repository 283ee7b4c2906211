/*
 * Shared base for wishlist tracking events that extends the product tracking headers with revenue,
 * price and title, and defaults the body to "Wishlist_Add".
 */
package product.wishlist.tracking

import app.checkout2.GetVppaHashedProductId
import app.productpage.ProductTracking
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.ui.models.UserProfile

internal abstract class WishlistTrackingBase constructor(
    productDetail: OcApiProductDetail,
    getHashedProductId: GetVppaHashedProductId,
    userProfile: UserProfile
) : ProductTracking(productDetail, getHashedProductId, userProfile) {

    private fun getPriceText(pricesOffered: PricesOffered?): String {
        // Returns the list maximum price text, or an empty string when the prices, the list
        // maximum or its value are missing.
        return pricesOffered?.listMax?.value() ?: ""
    }

    override fun getHeaders(): MutableMap<String, String?> {
        val pricesOffered: PricesOffered? = productDetail.getPricesOffered()
        return super.getHeaders()
            .also {
                // Revenue falls back in order: offerMax value, then listMax value, then "". For
                // example, with no offerMax and a listMax, revenue equals the price header.
                it["product.rev"] = pricesOffered?.offerMax?.value()
                    ?: getPriceText(pricesOffered)
                it["product.price"] = getPriceText(pricesOffered)
                it["product.title"] = productDetail.getName()
            }
    }

    override fun getBody(): String {
        return "Wishlist_Add"
    }
}
