/*
 * Submits an order checkout through the order service and exposes the result typed as an
 * Observable of baskets, which CheckoutFlowUseCase wraps in OrderSubmitted.
 */
package app.checkout2

import app.api.OrderService
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import javax.inject.Inject
import rx.Observable

class SubmitOrderUseCase @Inject constructor(
    private val purchaseRepository: OrderService,
) {

    fun submitOrder(orderCheckout: OrderCheckout): Observable<OcapiBasket> =
        purchaseRepository.submitOrder(orderCheckout) as Observable<OcapiBasket>
}
