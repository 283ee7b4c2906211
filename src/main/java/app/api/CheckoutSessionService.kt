/*
 * Passes the checkout adapter's session-establishing and basket-validation calls through unchanged
 * as untyped Observables.
 */
package app.api

import com.evtetec.tdstoo.network.CheckoutApiAdapter
import rx.Observable

class CheckoutSessionService(private val checkoutApiAdapter: CheckoutApiAdapter) {
    fun establishSession(): Observable<*> = checkoutApiAdapter.establishAPPSession()
    fun validateBasket(): Observable<*> = checkoutApiAdapter.validateBasket()
}
