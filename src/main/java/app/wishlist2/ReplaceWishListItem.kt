/*
 * Swaps one wish list product for another. On subscription it looks up the stored detail of the
 * old product, deletes the old entry with the remote flag off, and then adds a new item carrying
 * the new product's id.
 */
package app.wishlist2

import app.data.WishListRemoteRepository
import app.model.WishListItemDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import javax.inject.Inject
import rx.Observable

class ReplaceWishListItem
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository,
    private val addProductToWishList: AddToWishList,
    private val deleteProductById: DeleteFromWishList
) {

    // The old quantity carries over, so 3 stays 3, and a null product gives 1. The add runs once
    // for each delete emission, so it is skipped if the delete emits nothing or fails.
    private fun addReplacement(newWishListItem: IProductDetail, productToRemove: WishListItemDetail): Observable<*> {
        val newItem = ProductListItem(
            productId = newWishListItem.getId(),
            quantity = productToRemove.product?.getProductQuantity() ?: 1
        )
        return deleteProductById.deleteProductById(productToRemove.productId, false).flatMap { addProductToWishList.addProduct(newItem) }
    }

    fun replaceWishListItem(newWishListItem: IProductDetail, productToRemove: String): Observable<*> = Observable
        .fromCallable { wishListRepository.findDetail(productToRemove) }
        .flatMap { addReplacement(newWishListItem, it) }
}
