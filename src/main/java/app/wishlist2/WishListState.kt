/*
 * Returns the repository's live list of wish list headers unchanged, so observers follow whatever
 * the repository publishes.
 */
package app.wishlist2

import androidx.lifecycle.LiveData
import app.data.WishListRemoteRepository
import app.model.WishListItemHeader
import javax.inject.Inject

class WishListState
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    fun getWishListState(): LiveData<List<WishListItemHeader>> =
        wishListRepository.observeHeaders()
}
