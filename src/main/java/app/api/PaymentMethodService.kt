package app.api

import com.evtetec.tdstoo.network.PaymentApi
import rx.Observable

class PaymentMethodService(private val paymentApi: PaymentApi) {
    /**
     * The given basket id is passed through without any check.
     */
    fun getPaymentMethods(basketId: String): Observable<*> =
        paymentApi.getPaymentMethodsForBasket(basketId)
}
