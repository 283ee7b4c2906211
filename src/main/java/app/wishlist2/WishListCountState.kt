package app.wishlist2

import androidx.lifecycle.b0_2
import app.data.WishListRemoteRepository
import javax.inject.Inject

class WishListCountState
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    // Returns observeAll as is; no counting happens in this class.
    fun getWishListCountState(): b0_2<*> =
        wishListRepository.observeAll()
}
