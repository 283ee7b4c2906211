package wallet.checkout

import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.PaymentMethodsResponse
import rx.Observable
import javax.inject.Inject

class PaymentNoneCheckUseCase @Inject constructor(
    private val getPayments: BasketPaymentsUseCase
) {

    // True when at least one applicable method is not the "none" payment method.
    private fun hasNonNonePayment(paymentMethods: PaymentMethodsResponse): Boolean {
        // An empty applicable list yields false.
        return paymentMethods.applicablePaymentMethods.any {
            !it.isPaymentNone
        }
    }

    operator fun invoke(): Observable<Boolean> {
        // The empty-basket-id error passes through unchanged rather than mapping to false.
        return getPayments.getBasketPayments()
            .map { hasNonNonePayment(it) }
    }
}
