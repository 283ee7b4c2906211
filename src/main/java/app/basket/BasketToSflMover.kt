/*
 * Moves a basket line into the user's save-for-later list. It maps the line to a list item, adds
 * it to the list, then deletes the item from the basket. It wraps the basket from that deletion in
 * a MoveProductResponse with destination code 2.
 */
package app.basket

import app.teldezo.ProductLine
import app.checkout2.DeleteBasketItemUseCase
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import javax.inject.Inject
import product.mapping.CartItemToListItemMapper
import rx.Observable

class BasketToSflMover @Inject constructor(
    private val userProfile: UserProfile,
    private val productListApi: ProductListApi,
    private val deleteProductFromBasket: DeleteBasketItemUseCase
) : MoveProduct {
    override fun move(product: ProductLine, basketId: String): Observable<*> {
        val productListItem = CartItemToListItemMapper().map(product)
        val productId = productListItem.itemId

        // Missing profile ids become empty strings rather than stopping the call.
        val customerId = userProfile.customerId ?: ""
        val saveForLaterID = userProfile.saveForLaterID ?: ""

        return productListApi.addProductToList(customerId, saveForLaterID, productListItem)
            .flatMap<OcapiBasket?> {
                // Runs only after the add succeeds, so a failed add leaves the basket unchanged.
                deleteProductFromBasket.deleteBasketItem(
                    basketId,
                    productId ?: ""
                )
            }
            .flatMap { basket ->
                Observable.just(MoveProductResponse(basket!!, 2))
            }
    }
}
