/*
 * Describes a reviews event on the product page, sending the inherited product tracking map with
 * the fixed "product" link category.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class ReviewsTracking(ocapiProductDetail: OcApiProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile) : ProductTracking(ocapiProductDetail, getHashedProductId, userProfile) {
    /**
     * @return type of the tracking
     */
    override fun getBody(): String? {
        return "Reviews"
    }
}
