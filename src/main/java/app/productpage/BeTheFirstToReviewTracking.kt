/*
 * Describes a product-page "be the first to review" event, using the fixed "product" link category
 * and adding a trackAction flag.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class BeTheFirstToReviewTracking(ocapiProductDetail: OcApiProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile) : ProductTracking(ocapiProductDetail, getHashedProductId, userProfile) {
    override fun getBody(): String? {
        return "BeTheFirstToReviewPDP"
    }

    override fun getTrackingParams(): MutableMap<String, String?> {
        val trackingParams = super.getTrackingParams()
        // The flag is added on top of the inherited map, so all the base keys are kept.
        trackingParams["trackAction"] = "1"
        return trackingParams
    }
}
