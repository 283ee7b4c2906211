/*
 * Keeps the last saved basket in memory and writes its ids, total item quantity and commerce id to
 * the user and session stores. Call saveBasket before getCachedBasket, because the cache field is
 * lateinit.
 */
package app.basket4

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem

class BasketLocalRepository(
    private val userInfoStore: UserInformationStore,
    private val sessionStore: SessionValuesStore
) {

    /**
     * Unset until saveBasket runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var basketCache: OcapiBasket


    fun getCachedBasket(): OcapiBasket = basketCache

    fun saveBasket(basket: OcapiBasket) {
        basketCache = basket
        userInfoStore.updateBasketId(basket.basketId)
        userInfoStore.updateOrderId(basket.orderNumber)
        userInfoStore.updateOrderSFCCId(basket.sfccOrderNumber)
        // Save commerce id if present
        basket.commerceId?.let { saveCommerceId(it) }
        // Counts units, not lines. For example, items with quantities 2 and 3 store a count of 5.
        val basketCount = countItems(basket.basketItems)
        userInfoStore.updateLastBasketItemCount(basketCount)
    }

    /**
     * If no basket id is stored, this returns an empty string.
     */
    fun getBasketId(): String =
        userInfoStore.getBasketId() ?: ""


    fun getLastBasketItemCount(): Int =
        userInfoStore.getLastBasketItemCount()

    private fun countItems(items: List<OcapiBasketItem>): Int {
        return items.sumOf { it.quantity }
    }

    private fun saveCommerceId(commerceId: String) {
        // An empty commerce id is skipped, so the stored session value stays as it was.
        if (commerceId.isNotEmpty()) {
            sessionStore.updateCommerceId(commerceId)
        }
    }
}
