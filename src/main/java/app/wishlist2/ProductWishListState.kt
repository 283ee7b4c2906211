package app.wishlist2

import androidx.lifecycle.b0_2
import app.data.WishListRemoteRepository
import javax.inject.Inject

class ProductWishListState
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    // productId is passed unchanged to the repository's observeProduct stream.
    fun getProductWishListState(productId: String): b0_2<*> = wishListRepository.observeProduct(productId)
}
