/*
 * Returns the repository's observeAll live data unchanged; no filtering or counting happens here.
 */
package app.wishlist2

import androidx.lifecycle.LiveData
import app.data.WishListRemoteRepository
import javax.inject.Inject

class WishListCountState
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    fun getWishListCountState(): LiveData<*> =
        wishListRepository.observeAll()
}
