/*
 * Models the review-order step as a closed set of states: loading, a global failure, the review
 * data, or one of two shipping restrictions.
 */
package app.checkout.state

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

sealed class ReviewOrderState {
    data class Loading(private val hideContent: Boolean = true): ReviewOrderState()
    data class GlobalErrorEvent(val error: Throwable): ReviewOrderState()
    data class ReviewOrderData(
        val basket: OcapiBasket,
        val paymentRequired: Boolean,
    ): ReviewOrderState()
    /**
     * Each restriction state keeps the basket and the payment flag alongside the error.
     */
    data class ErrorProductShippingRestriction(val basket: OcapiBasket, val paymentRequired: Boolean) : ReviewOrderState()
    data class ErrorInternationalShippingRestriction(val basket: OcapiBasket, val paymentRequired: Boolean) : ReviewOrderState()
}
