/*
 * Makes establishing a checkout session callable, delegating straight to the checkout service.
 */
package wallet.checkout

import app.api.CheckoutSessionService
import javax.inject.Inject

class PaymentAppsUseCase @Inject constructor(
    private val paymentAPPRepository: CheckoutSessionService
) {

    operator fun invoke() = paymentAPPRepository.establishSession()
}
