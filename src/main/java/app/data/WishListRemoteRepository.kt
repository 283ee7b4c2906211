/*
 * Joins the product-list API with the local wish-list repository. Add, remove and fetch calls go
 * to the network as Observables, keyed by the customer id and wish-list id taken from the local
 * user profile. Reads, header saves and bulk replaces are passed straight to local storage. This
 * class never writes network results into storage itself, so callers push fetched items in through
 * replaceAll or refresh.
 */
package app.data

import app.model.WishListItemHeader
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.sfl.BasketSFL
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import rx.Observable

class WishListRemoteRepository(
    private val wishListAPI: ProductListApi,
    private val wishListLocalRepository: WishListLocalRepository
) {

    fun addProduct(wishListItem: ProductListItem): Observable<ProductListItem> {
        return wishListAPI.addProductToList(
            wishListLocalRepository.customerIdOrEmpty(),
            currentWishListId(),
            wishListItem
        )
    }

    fun saveProduct(product: WishListItemHeader) = wishListLocalRepository.saveHeader(product)

    fun removeProduct(itemId: String): Observable<ProductListItem> {
        return wishListAPI.deleteProductFromList(
            wishListLocalRepository.customerIdOrEmpty(),
            currentWishListId(),
            itemId
        )
    }

    fun observeAll() = wishListLocalRepository.observeAll()
    fun observeHeaders() = wishListLocalRepository.observeHeaders()

    fun getDetails() = wishListLocalRepository.getDetails()

    fun fetchProductList(): Observable<BasketSFL> {
        return wishListAPI.getProductListByType(
            wishListLocalRepository.customerIdOrEmpty(),
            currentWishListId()
        )
    }

    fun findHeader(productId: String) = wishListLocalRepository.findHeader(productId)

    fun findDetail(productId: String) = wishListLocalRepository.findDetail(productId)

    /**
     * Read again on every request, so a changed profile id applies to the next call. It is an
     * empty string when the profile has none.
     */
    private fun currentWishListId() = wishListLocalRepository.wishListIdOrEmpty()

    fun observeProduct(productId: String) = wishListLocalRepository.observeProduct(productId)

    fun replaceAll(wishList: List<ProductListItem>) = wishListLocalRepository.replaceAll(wishList)

    fun refresh(wishList: List<ProductListItem>) = wishListLocalRepository.refresh(wishList)

}
