/*
 * Fetches the shipping methods for the basket whose id BasketRemoteRepository currently holds.
 */
package checkout2

import app.api.ShippingService
import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiShippingMethodsResponse
import javax.inject.Inject
import rx.Observable

class GetAllShippingMethods @Inject constructor(
    private val shippingRepository: ShippingService,
    private val basketRepository: BasketRemoteRepository) {

    fun getShippingMethods(): Observable<OcapiShippingMethodsResponse> {
        val basketId = basketRepository.getBasketId()
        // The basket id is read when this method is called, not when the observable is subscribed.
        // The result is cast without a check.
        return shippingRepository.getShippingMethods(basketId) as Observable<OcapiShippingMethodsResponse>
    }

}
