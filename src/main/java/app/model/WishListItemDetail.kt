/*
 * Holds a wish list product's detail; the product and the personalized values may be null.
 */
package app.model

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

data class WishListItemDetail(
        val productId: String,
        val product: OcApiProductDetail?,
        val personalizedValues: String?){
    companion object {
        const val SIZE = 8
    }
}
