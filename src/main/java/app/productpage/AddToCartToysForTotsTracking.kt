/*
 * Describes an add-to-cart event with body "AddToCartToysForTots" and a link category supplied by
 * the caller. It extends the base tracking map with revenue, price and name taken from the
 * product's offered prices.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class AddToCartToysForTotsTracking(productDetail: IProductDetail, getHashedProductId: GetVppaHashedProductId,
                                   userProfile: UserProfile, private val linkCategory: String) : AbstractProductTracking(productDetail, getHashedProductId, userProfile) {
    override fun getLinkCategory(): String {
        return linkCategory
    }

    private fun formatListMaxPrice(pricesOffered: PricesOffered?): String {
        // Gives an empty string when the prices or their list maximum are missing.
        return pricesOffered?.getListMax()?.value() ?: ""
    }

    override fun getBody(): String? {
        return "AddToCartToysForTots"
    }

    override fun getTrackingParams(): MutableMap<String, String?> {
        val productDetail = this.productDetail
        val pricesOffered = productDetail.getPricesOffered()
        // headers used for tracking
        val headers = super.getTrackingParams()

        // Revenue prefers the maximum offer price and falls back to the list maximum. If
        // pricesOffered is null it also ends at an empty string, so missing prices never leave a
        // null value.
        headers["product.rev"] = pricesOffered?.getOfferMax()?.value() ?: formatListMaxPrice(pricesOffered)
        headers["product.price"] = formatListMaxPrice(pricesOffered)
        headers["product.name"] = productDetail.getName()
        return headers
    }
}
