/*
 * Stores the wish list through the local DAO. It gives live and one-shot reads by product id, plus
 * bulk writes that map network items into stored headers and details with two mappers. Customer
 * and wish-list ids come from the user profile and are empty strings when absent.
 */
package app.data

import app.cart.CartItemMapper
import app.cart.ProductItemMapper
import app.model.WishListDao
import app.model.WishListItemHeader
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.ui.models.UserProfile

class WishListLocalRepository(
    private val userProfile: UserProfile,
    private val wishListDao: WishListDao,
    private val mapperToWishListHeader: ProductItemMapper,
    private val mapperToWishListDetail: CartItemMapper
) {

    fun saveHeader(product: WishListItemHeader) = wishListDao.deleteHeader(product)

    fun clear() = wishListDao.clearAll()

    fun observeAll() = wishListDao.getAll()

    fun observeHeaders() = wishListDao.getHeadersLive()

    fun getDetails() = wishListDao.getHeaders()

    fun customerIdOrEmpty(): String = userProfile.customerId ?: ""

    fun findHeader(productId: String) = wishListDao.getHeader(productId)

    fun findDetail(productId: String) = wishListDao.getDetail(productId)

    fun wishListIdOrEmpty(): String = userProfile.wishListID ?: ""

    fun observeProduct(productId: String) = wishListDao.getItemLive(productId)

    fun replaceAll(wishList: List<ProductListItem>) {
        val includedItems = wishList
            .filter {
                it.productId != null
            }

        // Items without a productId were already filtered out. Each mapper's null result is then
        // dropped separately, so headers and details may differ in length.
        val headers = includedItems.mapNotNull {
            mapperToWishListHeader.apply(it)
        }

        val details = includedItems.mapNotNull {
            mapperToWishListDetail.apply(it)
        }
        wishListDao.replaceAll(headers, details)
    }

    fun refresh(wishList: List<ProductListItem>) {
        // Clearing runs first so that items missing from the new list are removed.
        clear()
        replaceAll(wishList)
    }
}
