/*
 * Moves a product from the save-for-later list to the wish list. It adds a copy of the line's list
 * item to the wish list, then deletes the item from save-for-later. It emits destination code 3.
 */
package app.basket

import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.ui.models.UserProfile
import javax.inject.Inject
import rx.Observable

class BasketToWishListMover @Inject constructor(private val userProfile: UserProfile, private val productListApi: ProductListApi) : MoveProduct {
    /**
     * Copies every field except the sixth constructor argument, which is set to null.
     */
    private fun copyItem(productListItem: ProductListItem): ProductListItem {
        return ProductListItem(
            productListItem.type, productListItem.itemId, productListItem.productId,
            productListItem.priority, productListItem.quantity, null, productListItem.personalizedValues,
            productListItem.public, productListItem.productClass
        )
    }

    override fun move(product: ProductLine, basketId: String): Observable<*>? {
        val itemId = product.getItemId()

        val customerId = userProfile.customerId ?: ""
        val saveForLaterID = userProfile.saveForLaterID ?: ""

        // Throws if the line's productListItem is not a ProductListItem.
        val listItem: ProductListItem = product.productListItem as ProductListItem
        val appCustomerId = userProfile.customerId ?: ""
        val appWishListID = userProfile.wishListID ?: ""

        // Both lists use the same customer id. The delete runs only after the add emits, so a
        // failed add keeps the item in save-for-later.
        return productListApi
            .addProductToList(appCustomerId, appWishListID, copyItem(listItem))
            .flatMap { productListApi.deleteProductFromList(customerId, saveForLaterID, itemId) }
            .flatMap { item -> Observable.just(MoveProductResponse(item!!, 3)) }
    }
}
