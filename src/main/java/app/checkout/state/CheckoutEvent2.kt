package app.checkout.state

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeResponse

/**
 * Sealed, so a when over these events must handle every subclass.
 */
sealed class CheckoutEvent2 {

    object Idle: CheckoutEvent2()

    data class Loading(val hideContent: Boolean = true): CheckoutEvent2()
    data class GlobalErrorEvent(val error: Throwable): CheckoutEvent2()
    data class SubmitOrderErrorEvent(val error: Throwable): CheckoutEvent2()
    /**
     * The response is private: receivers cannot read it, yet it still counts in equals.
     */
    data class ValidatePaymentTypeError(private val validatePaymentResponse: ValidatePaymentTypeResponse): CheckoutEvent2()

    data class OrderSubmitted(val basket: OcapiBasket) : CheckoutEvent2()

    data class PurchaseCompleted(val basket: OcapiBasket): CheckoutEvent2()

    data class PriceChanged(val basket: OcapiBasket): CheckoutEvent2()

    data class ProcessPayment(val retryLimit : Int?): CheckoutEvent2()
}
