package editoptions

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail

/**
 * What the edit options drawer reports to the screen that opened it: the edited product that
 * replaces the item with previousItemId, and the edit itself for tracking.
 */
interface EditOptionsListener {
    fun onProductUpdated(newWishListItem: IProductDetail, previousItemId: String)
    fun onEditWishlist(wishListIProductItem: IProductDetail)
}
