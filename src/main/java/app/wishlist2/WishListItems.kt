/*
 * Reads the wish list headers synchronously from the repository's getDetails, with no observable
 * or live data wrapping.
 */
package app.wishlist2

import app.data.WishListRemoteRepository
import app.model.WishListItemHeader
import javax.inject.Inject

class WishListItems
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    fun getWishListItems(): List<WishListItemHeader> = wishListRepository.getDetails()
}
