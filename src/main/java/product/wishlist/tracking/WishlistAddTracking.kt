/*
 * Tracks adding a product to the wishlist by reusing the shared wishlist product headers and the
 * Wishlist_Add body, plus a "wishlist.add" flag set to "1".
 */
package product.wishlist.tracking

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

internal class WishlistAddTracking constructor(
    productDetail: OcApiProductDetail,
    getHashedProductId: GetVppaHashedProductId,
    userProfile: UserProfile
) : WishlistTrackingBase(productDetail, getHashedProductId, userProfile) {

    override fun getHeaders(): MutableMap<String, String?> =
        super.getHeaders().also {
            it["wishlist.add"] = "1"
        }
}
