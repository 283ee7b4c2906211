/*
 * Describes an add-to-cart event with body "AddToCart" and a caller-supplied link category. It
 * adds revenue, price and product name to the base tracking map.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class AddToCartTracking(productDetail: IProductDetail, getHashedProductId: GetVppaHashedProductId,
                        userProfile: UserProfile, private val linkCategory: String) : AbstractProductTracking(productDetail, getHashedProductId, userProfile) {

    override fun getLinkCategory(): String {
        return linkCategory
    }

    private fun formatListMaxPrice(pricesOffered: PricesOffered?): String {
        // Missing prices or list maximum yield an empty string.
        return pricesOffered?.getListMax()?.value() ?: ""
    }

    override fun getBody(): String? {
        return "AddToCart"
    }

    override fun getTrackingParams(): MutableMap<String, String?> {
        val productDetail = this.productDetail
        val pricesOffered = productDetail.getPricesOffered()
        // headers used for tracking
        val headers = super.getTrackingParams()

        // Revenue uses the maximum offer price when present, otherwise the list maximum price,
        // otherwise an empty string.
        headers["product.rev"] = pricesOffered?.getOfferMax()?.value() ?: formatListMaxPrice(pricesOffered)
        headers["product.price"] = formatListMaxPrice(pricesOffered)
        headers["product.name"] = productDetail.getName()
        return headers
    }
}
