/*
 * Tracks removing a product from the wishlist with the same product headers as the add event, plus
 * a "wishlist.remove" flag.
 */
package product.wishlist.tracking

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

internal class WishlistRemoveTracking constructor(
    productDetail: OcApiProductDetail,
    getHashedProductId: GetVppaHashedProductId,
    userProfile: UserProfile
) : WishlistTrackingBase(productDetail, getHashedProductId, userProfile) {

    override fun getHeaders(): MutableMap<String, String?> =
        super.getHeaders().also {
            it["wishlist.remove"] = "1"
        }

    /**
     * Replaces the base body "Wishlist_Add", so the remove event is told apart both by this body
     * and by its header flag.
     */
    override fun getBody(): String {
        return "Wishlist_Remove"
    }
}
