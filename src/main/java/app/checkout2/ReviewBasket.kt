/*
 * Fetches the basket and routes it through shipping checks. A basket that already has a shipping
 * method and no shipping flash error goes straight to the contact-info and payment checks;
 * otherwise a valid method is assigned first. A failed assignment, a remaining shipping-method
 * flash error or an OrderTotalNotSet error produces a shipping restriction state instead. That
 * state is product-level for US addresses and international for all others. Every final result is
 * saved to the local basket and to the shared cache state before it is emitted.
 */
package app.checkout2

import checkout.basket.BasketStateSource
import checkout2.BasketShippingValidator
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.network.models.ocapicommercemodels.FlashError
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import javax.inject.Inject
import rx.Observable
import wallet.checkout.PaymentNoneCheckUseCase

class ReviewBasket @Inject constructor(
        private val getBasket: GetBasketUseCase,
        private val assignValidShippingMethod: BasketShippingValidator,
        private val checkContactInfoAndPayment: BasketStateSource,
        private val saveBasketCacheState: SaveBasketCacheState,
        private val isPaymentRequired: PaymentNoneCheckUseCase,
        private val saveLocalBasket: SaveLocalBasket) {

    // When set, a restriction is built directly without asking whether payment is required
    private var forceRestriction = false

    /**
     * Both restriction builders pair the basket with a state that carries the same basket and the
     * given payment flag.
     */
    private fun buildInternationalRestriction(basket: OcapiBasket, paymentRequired: Boolean) = BasketReviewed(basket, BasketState.ErrorInternationalShippingRestriction(basket, paymentRequired))

    private fun buildProductRestriction(basket: OcapiBasket, paymentRequired: Boolean) = BasketReviewed(basket, BasketState.ErrorProductShippingRestriction(basket, paymentRequired))

    /**
     * Review goes on only if the assigned method is valid and the returned basket has no
     * shipping-method flash error; otherwise a restriction is built.
     */
    private fun assignShippingThenReview(basket: OcapiBasket) = assignValidShippingMethod.validateBasket(basket).flatMap { hasBasket -> if (hasBasket.hasValidShippingMethod && !hasBasket.basket.hasShippingMethodErrorFlag()) reviewBasketWithShipping(hasBasket.basket) else fetchBasketOrRestriction(hasBasket.basket) }

    private fun reviewBasketDirect(basket: OcapiBasket) = routeBasketReview(basket)

    /**
     * An OrderTotalNotSet flash error sends even a basket that has shipping to the restriction
     * path instead of the contact-info and payment checks.
     */
    private fun reviewBasketWithShipping(basket: OcapiBasket) = if (basket.flashErrors.containsOrderTotalNotSet()) fetchBasketOrRestriction(basket) else checkContactInfoAndPayment.getBasketState(basket)

    /**
     * A basket that has a method but also a shipping flash error goes through reassignment rather
     * than being reviewed as it stands.
     */
    private fun routeBasketReview(basket: OcapiBasket) = if (basket.hasShippingMethod() && !basket.hasShippingMethodErrorFlag()) reviewBasketWithShipping(basket) else assignShippingThenReview(basket)

    /**
     * Asks whether payment is required, then builds the restriction using that answer.
     */
    private fun mapRestrictionWithPayment(basket: OcapiBasket): Observable<BasketReviewed> = isPaymentRequired().map { paymentRequired -> buildRestrictionForState(basket, paymentRequired) }

    private fun buildRestrictionForState(basket: OcapiBasket, paymentRequired: Boolean): BasketReviewed {
        val country: String = basket.shippingAddress.country
        // Only the exact code "US" picks the product restriction; any other value, such as "CA",
        // gets the international restriction.
        return if ("US" == country) buildProductRestriction(basket, paymentRequired) else buildInternationalRestriction(basket, paymentRequired)
    }

    /**
     * A null flash error list counts as not containing OrderTotalNotSet.
     */
    private fun List<FlashError>?.containsOrderTotalNotSet(): Boolean = this?.any { flash -> flash.type == "OrderTotalNotSet" } ?: false

    /**
     * Any one of these four types counts as a shipping-method error; a null list means no flag.
     */
    private fun OcapiBasket.hasShippingMethodErrorFlag(): Boolean = this.flashErrors?.any { flash -> flash.type in setOf("InvalidShippingMethod", "ShippingMethodRequired", "ShippingMethodNotApplicable", "VB_15") } ?: false

    /**
     * When forced, the payment requirement is not queried and paymentRequired is false, so a "CA"
     * address yields ErrorInternationalShippingRestriction(basket, false).
     */
    private fun fetchBasketOrRestriction(basket: OcapiBasket): Observable<BasketReviewed> = if (forceRestriction) Observable.just(buildRestrictionForState(basket, false)) else mapRestrictionWithPayment(basket)

    fun reviewBasket(forceRestriction: Boolean = false): Observable<BasketState> {
        // The flag is kept in a field rather than passed down, so it covers every branch of this
        // review, and calls on the same instance share it.
        this.forceRestriction = forceRestriction
        // Both saves run in map, once per reviewed result, after routing finishes. The local save
        // runs first, and the value returned by the cache save is what gets emitted.
        return getBasket.fetchBasket().flatMap { basket -> reviewBasketDirect(basket) }.map { reviewed ->
            saveLocalBasket.saveLocalBasket(reviewed.ocapiBasket)
            saveBasketCacheState.saveBasketCacheState(reviewed.basketState)
        }
    }

}
