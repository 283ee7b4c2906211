/*
 * Removes a wish list entry through the repository using its item id, and stores the header after
 * each emitted result when remote deletion is requested.
 */
package app.wishlist2

import app.data.WishListRemoteRepository
import app.model.WishListItemHeader
import javax.inject.Inject
import rx.Observable

class RemoveFromWishList
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    // A null itemId is sent to removeProduct as an empty string; with remoteDelete false, results
    // are passed through and nothing is saved.
    fun remove(wishListItem: WishListItemHeader, remoteDelete: Boolean = true): Observable<*> = wishListRepository
        .removeProduct(wishListItem.itemId ?: "")
        .doOnNext { saveRemoval(wishListItem, remoteDelete) }

    private fun saveRemoval(item: WishListItemHeader, remoteDelete: Boolean) {
        if (remoteDelete) {
            wishListRepository.saveProduct(item)
        }
    }
}
