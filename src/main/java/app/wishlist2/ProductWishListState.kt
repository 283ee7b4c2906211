/*
 * Returns the repository's live data for one product id unchanged, so observers can follow that
 * product's wish list state.
 */
package app.wishlist2

import androidx.lifecycle.LiveData
import app.data.WishListRemoteRepository
import javax.inject.Inject

class ProductWishListState
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    fun getProductWishListState(productId: String): LiveData<*> = wishListRepository.observeProduct(productId)
}
