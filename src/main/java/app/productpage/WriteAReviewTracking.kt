/*
 * Describes a product-page write-a-review event with body "WriteAReviewPDP", adding a trackAction
 * flag to the inherited product map.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class WriteAReviewTracking(ocapiProductDetail: OcApiProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile) : ProductTracking(ocapiProductDetail, getHashedProductId, userProfile) {
    override fun getBody(): String? {
        return "WriteAReviewPDP"
    }

    override fun getTrackingParams(): MutableMap<String, String?> {
        val trackingParams = super.getTrackingParams()
        // Added after the base keys, so every inherited key is kept.
        trackingParams["trackAction"] = "1"
        return trackingParams
    }
}
