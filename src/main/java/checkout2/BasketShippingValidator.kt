/*
 * Makes sure the basket has a shipping method. It fetches the available methods, assigns the first
 * one through AssignShippingMethod, and reports the result together with the basket in a
 * BasketValidShippingMethod.
 */
package checkout2

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiShippingMethodsResponse
import javax.inject.Inject
import rx.Observable

class BasketShippingValidator @Inject constructor(
    private val getAllShippingMethods: GetAllShippingMethods,
    private val assignShippingMethodToBasket: AssignShippingMethod) {

    /**
     * The assigned basket comes back from the service, so its flag is always true.
     */
    private fun assignFirstShippingMethod(response: OcapiShippingMethodsResponse) : Observable<BasketValidShippingMethod> {
        return assignShippingMethodToBasket.assignShippingMethod(response.firstShippingMethod)
            .map { BasketValidShippingMethod(it, true) }
    }

    /**
     * The basket argument is only emitted, flagged false, when no shipping methods come back.
     * Otherwise the emitted basket is the one returned by the assignment.
     */
    fun validateBasket(basket: OcapiBasket): Observable<BasketValidShippingMethod> {
        return getAllShippingMethods.getShippingMethods()
            .flatMap { response -> if (response.hasShippingMethods()) assignFirstShippingMethod(response) else Observable.just(BasketValidShippingMethod(basket, false)) }
    }
}
