package app.wishlist2

import androidx.lifecycle.b0_2
import app.data.WishListRemoteRepository
import javax.inject.Inject

class WishListState
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    // Returns the repository's header stream as is, without mapping or filtering.
    fun getWishListState(): b0_2<*> =
        wishListRepository.observeHeaders()
}
