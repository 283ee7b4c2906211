package app.productview

import app.checkout2.GetVppaHashedProductId
import app.productpage.ProductTracking
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

/**
 * The product page view event: the product's tracking params plus whether the page has a video.
 */
class ProductViewTracking(
    productDetail: IProductDetail,
    getHashedProductId: GetVppaHashedProductId,
    userProfile: UserProfile,
    private val hasVideo: Boolean
) : ProductTracking(productDetail, getHashedProductId, userProfile) {

    override fun getBody(): String? = "ProductView"

    override fun getTrackingParams(): MutableMap<String, String?> =
        super.getTrackingParams().apply { put("product.video", if (hasVideo) "true" else "false") }
}
