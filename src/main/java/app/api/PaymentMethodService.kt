/*
 * Fetches the payment methods for a given basket id and returns the payment API's typed Observable
 * unchanged.
 */
package app.api

import com.evtetec.tdstoo.network.PaymentApi
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.PaymentMethodsResponse
import rx.Observable

class PaymentMethodService(private val paymentApi: PaymentApi) {
    fun getPaymentMethods(basketId: String): Observable<PaymentMethodsResponse> =
        paymentApi.getPaymentMethodsForBasket(basketId)
}
