/*
 * Wraps the basket API calls, which return RxJava 1 Observables, and sends local basket state
 * through BasketLocalRepository. Most remote calls read the basket id from local storage at call
 * time. If nothing has been saved yet, they send an empty id. Saving a basket stores it locally
 * and then posts its item count on the event bus.
 */
package app.basket4

import app.teldezo.BagPromosDataSource
import app.coupon.PromotionApplier
import app.queue.BasketCountEvent
import app.queue.EventBus
import com.evtetec.tdstoo.network.BagApi
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponCode
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.ocapirequests.OrderAddressRequest
import rx.Observable

class BasketRemoteRepository(
    private val bagApi: BagApi,
    private val basketLocalRepository: BasketLocalRepository,
    private val promotionRepository: PromotionApplier,
    private val promotionsRepository: BagPromosDataSource
) {

    // -------------------- Remote API Operations --------------------

    fun fetchBasket(): Observable<OcapiBasket> =
        bagApi.getBasketById(getBasketId())

    fun fetchPurchase(): Observable<*> =
        bagApi.getPurchaseWithPurchaseProducts()

    /**
     * The code goes in an OcapiCouponCode body. By contrast, removeCoupon passes the raw code and
     * puts the basket id first.
     */
    fun applyCoupon(couponCode: String): Observable<OcapiBasket> =
        bagApi.addCoupon(OcapiCouponCode(couponCode), getBasketId())

    fun removeCoupon(couponCode: String): Observable<OcapiBasket> =
    bagApi.removeCoupon(getBasketId(), couponCode)

    fun addItemsToBasket(productItems: List<OcapiProductItem>): Observable<OcapiBasket> =
        bagApi.addItemsToBasket(productItems, getBasketId())

    fun setBillingAddress(address: Address): Observable<OcapiBasket> =
        bagApi.addingBillingAddressToBasket(OrderAddressRequest(address), getBasketId())

    /**
     * Uses the basketId passed in, not the stored one. updateBasketItem below does the same.
     */
    fun deleteBasketItem(basketId: String, basketItemId: String): Observable<OcapiBasket> =
        bagApi.deleteBasketItem(basketId, basketItemId)

    fun updateBasketItem(ocapiProductItem: OcapiProductItem, basketId: String, basketItemId: String): Observable<OcapiBasket> =
        bagApi.updateBasketItem(ocapiProductItem, basketId, basketItemId)

    /**
     * Promotions come from BagPromosDataSource, not from bagApi. fetchPromotion below goes through
     * PromotionApplier.
     */
    fun getPromotions(): Observable<*> = promotionsRepository.bagPromos
    fun fetchPromotion(promoCode: String): Observable<OcapiCouponPromotion> =
        promotionRepository.applyPromotion(promoCode)

    // -------------------- Local Operations --------------------

    fun saveBasket(basket: OcapiBasket) {
        basketLocalRepository.saveBasket(basket)
        // This must run after the local save. notifyBasketCount reads the count that saveBasket
        // just stored, so swapping the two lines would post the previous count.
        notifyBasketCount()
    }

    /**
     * Throws if no basket has been saved through the local repository yet.
     */
    fun getCachedBasket(): OcapiBasket =
        basketLocalRepository.getCachedBasket()

    fun getBasketId(): String =
        basketLocalRepository.getBasketId()

    /**
     * Posts whatever count was last stored. It can be called without a save to send the current
     * count again.
     */
    fun notifyBasketCount() {
        val lastBasketItemCount = basketLocalRepository.getLastBasketItemCount()
        EventBus.getInstance().post(BasketCountEvent(lastBasketItemCount))
    }

}
