/*
 * Moves a product from the save-for-later list into the basket. It first adds the product to the
 * cart in a way chosen by the line's personalization and gift-wrap flags. Once the add emits, it
 * deletes the item from save-for-later and emits destination code 1.
 */
package app.basket

import app.teldezo.ProductLine
import com.evtetec.tdstoo.managers.CartManager
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import javax.inject.Inject
import rx.Observable

class SflToBasketMover @Inject constructor(
    private val userProfile: UserProfile,
    private val productListApi: ProductListApi,
    private val cartManager: CartManager
) : MoveProduct {
    override fun move(product: ProductLine, basketId: String): Observable<*>? {
        val productId = product.productId
        val itemId = product.getItemId()

        val customerId = userProfile.customerId ?: ""
        val saveForLaterID = userProfile.saveForLaterID ?: ""

        // An empty product id makes no request and returns null, so callers must handle a null
        // observable.
        if (productId.length > 0) {
            return addToBasketByType(product)
                .flatMap { _: OcapiBasket? ->
                    productListApi.deleteProductFromList(customerId, saveForLaterID, itemId)
                }
                .flatMap { item -> Observable.just(MoveProductResponse(item!!, 1)) }
        }

        return null
    }

    private fun addToBasketByType(product: ProductLine): Observable<OcapiBasket> {
        // Personalization takes precedence: a line that is both personalized and gift-wrappable
        // gets the default "personalization" option. Only gift-wrappable lines use their own
        // optionId.
        return if (product.hasPersonalization()) {
            addWithDefaultPersonalization(product)
        } else if (product.isGiftWrappable()) {
            addWithOptionPersonalization(product)
        } else {
            cartManager.addProduct(product)
        }
    }

    private fun addWithOptionPersonalization(product: ProductLine): Observable<OcapiBasket> {
        // Null when the line has no personalization. That null is passed on as the option id.
        val optionId = product.personalization?.optionId
        return cartManager.addPersonalizedProduct(product, optionId)
    }

    private fun addWithDefaultPersonalization(product: ProductLine): Observable<OcapiBasket> {
        return cartManager.addPersonalizedProduct(product, "personalization")
    }
}
