/*
 * Forwards to the checkout session service's basket validation call and returns its result
 * unchanged.
 */
package app.checkout2

import app.api.CheckoutSessionService
import javax.inject.Inject

class GetPaymentApp @Inject constructor(private val paymentAPPRepository: CheckoutSessionService) {

    fun fetchPaymentApp() = paymentAPPRepository.validateBasket()
}
