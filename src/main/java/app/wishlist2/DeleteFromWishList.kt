/*
 * Deletes a wish list entry by product id: on subscription it looks up the stored header, then
 * hands that header and the remote flag to RemoveFromWishList.
 */
package app.wishlist2

import app.data.WishListRemoteRepository
import javax.inject.Inject
import rx.Observable

class DeleteFromWishList
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository,
    private val deleteProductFromWishList: RemoveFromWishList
) {

    fun deleteProductById(productId: String, deleteRemote: Boolean = true): Observable<*> = Observable
        .fromCallable { wishListRepository.findHeader(productId) }
        .flatMap { deleteProductFromWishList.remove(it, deleteRemote) }
}
