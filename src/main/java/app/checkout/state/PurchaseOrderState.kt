/*
 * The states of placing an order: idle, loading, three kinds of error, the basket once submitted,
 * completed or repriced, and a payment step with an optional retry limit.
 */
package app.checkout.state

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeResponse

sealed class PurchaseOrderState {

    object Idle: PurchaseOrderState()

    /**
     * Content hides while loading unless false is passed.
     */
    data class Loading(val hideContent: Boolean = true): PurchaseOrderState()
    data class GlobalErrorEvent(val error: Throwable): PurchaseOrderState()
    data class SubmitOrderErrorEvent(val error: Throwable): PurchaseOrderState()
    data class ValidatePaymentTypeError(private val validatePaymentResponse: ValidatePaymentTypeResponse): PurchaseOrderState()

    data class OrderSubmitted(val basket: OcapiBasket) : PurchaseOrderState()

    data class PurchaseCompleted(val basket: OcapiBasket): PurchaseOrderState()

    data class PriceChanged(val basket: OcapiBasket): PurchaseOrderState()

    data class ProcessPayment(val retryLimit : Int?): PurchaseOrderState()
}
