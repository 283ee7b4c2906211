/*
 * Describes a "More_Details" product-page event using the shared product tracking keys and the
 * fixed "product" link category.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class MoreDetailsTracking(productDetail: OcApiProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile): ProductTracking(productDetail, getHashedProductId, userProfile) {
    override fun getBody(): String {
        return "More_Details"
    }
}
