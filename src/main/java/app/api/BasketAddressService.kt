/*
 * Routes basket edits to two backends: the billing address goes through the basket repository,
 * while the customer email goes through the payment API as a profile update.
 */
package app.api

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.PaymentApi
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile
import com.evtetec.tdstoo.network.models.request.Address
import rx.Observable

class BasketAddressService(
    private val paymentApi: PaymentApi,
    private val basketRepository: BasketRemoteRepository
) {

    fun updateBasketAddress(address: Address): Observable<*> =
        basketRepository.setBillingAddress(address)

    /**
     * The basket id is read from the repository when this method is called, not when the returned
     * Observable is subscribed.
     */
    fun updateBasketEmail(email: String): Observable<*> =
        paymentApi.updateCustomerInfo(
            basketRepository.getBasketId(),
            OcapiProfile("", email)
        )
}
