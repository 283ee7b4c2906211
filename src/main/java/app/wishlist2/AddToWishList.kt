/*
 * Adds a product through the remote wish list repository, then passes each item it emits to
 * replaceAll as a one-element list.
 */
package app.wishlist2

import app.data.WishListRemoteRepository
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import javax.inject.Inject
import rx.Observable

class AddToWishList
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    fun addProduct(product: ProductListItem): Observable<*> = wishListRepository
        .addProduct(product)
        .doOnNext { saveWishListItem(it) }

    private fun saveWishListItem(item: ProductListItem) {
        wishListRepository.replaceAll(listOf(item))
    }
}
