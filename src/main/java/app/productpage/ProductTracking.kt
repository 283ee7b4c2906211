/*
 * Base class for product-page events that all share the fixed link category "product". Subclasses
 * only set the body and may add extra keys to the inherited tracking map.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

abstract class ProductTracking(productDetail: IProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile): AbstractProductTracking(productDetail, getHashedProductId, userProfile) {
    override fun getLinkCategory(): String {
        return "product"
    }

}
