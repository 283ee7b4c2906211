/*
 * Groups order calls from two adapters: order search goes through the facade adapter, while order
 * submission and payment-type validation go through the checkout adapter.
 */
package app.api

import com.evtetec.tdstoo.network.CheckoutApiAdapter
import com.evtetec.tdstoo.network.FacadeApiAdapter
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.checkout.OrderSearchRequest
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest
import rx.Observable

class OrderService(
    private val checkoutApiAdapter: CheckoutApiAdapter,
    private val facadeApiAdapter: FacadeApiAdapter
) {
    /**
     * Each method forwards its request object unchanged and returns the adapter's result typed as
     * Observable<*>, so callers must cast what they receive.
     */
    fun searchOrders(orderSearchRequest: OrderSearchRequest): Observable<*> =
        facadeApiAdapter.orderSearch(orderSearchRequest)
    fun submitOrder(orderCheckout: OrderCheckout): Observable<*> =
        checkoutApiAdapter.submitOrder(orderCheckout)
    fun validatePaymentType(validatePaymentTypeRequest: ValidatePaymentTypeRequest): Observable<*> =
        checkoutApiAdapter.validatePaymentType(validatePaymentTypeRequest)
}
