/*
 * Fetches the payment methods for the current basket, reading the basket id from the basket
 * repository and passing it to the payment-method service.
 */
package wallet.checkout

import app.api.PaymentMethodService
import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.PaymentMethodsResponse
import rx.Observable
import javax.inject.Inject

class BasketPaymentsUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodService,
    private val basketRepository: BasketRemoteRepository
) {
    fun getBasketPayments(): Observable<PaymentMethodsResponse> {
        val basketId = basketRepository.getBasketId()
        // An empty id never reaches the service; subscribers get an onError with "Basket id is
        // empty" instead.
        return if (basketId.isNotEmpty()) {
            paymentRepository.getPaymentMethods(basketId)
        } else {
            Observable.error(Exception("Basket id is empty"))
        }
    }
}
