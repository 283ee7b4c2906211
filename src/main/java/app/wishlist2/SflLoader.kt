/*
 * Fetches the saved-for-later basket from the remote repository, emits its product list, and
 * passes that same list to the repository's refresh.
 */
package app.wishlist2

import app.data.WishListRemoteRepository
import com.evtetec.tdstoo.network.models.sfl.BasketSFL
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import javax.inject.Inject
import rx.Observable

class SflLoader
@Inject
constructor(
    private val wishListRepository: WishListRemoteRepository
) {

    // A null productList becomes an empty list, so refresh still runs with no items.
    fun loadSflItems(): Observable<*> = wishListRepository
        .fetchProductList()
        .map { sfl: BasketSFL -> sfl.productList ?: listOf() }
        .doOnNext { saveWishListItems(it) }

    private fun saveWishListItems(list: List<ProductListItem>) {
        wishListRepository.refresh(list)
    }
}
