/*
 * Assigns a shipping method to the current remote basket. It stores every basket the service emits
 * as the local copy.
 */
package checkout2

import app.api.ShippingService
import app.basket4.BasketRemoteRepository
import app.checkout2.SaveLocalBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import javax.inject.Inject
import rx.Observable

class AssignShippingMethod @Inject constructor(
    private val shippingRepository: ShippingService,
    private val basketRepository: BasketRemoteRepository,
    private val saveLocalBasket: SaveLocalBasket ) {

    fun assignShippingMethod(shippingMethodId: String): Observable<OcapiBasket> {
        val basketId = basketRepository.getBasketId()
        // The response is cast to Observable<OcapiBasket> without a check. doOnNext saves each
        // emitted basket before downstream subscribers receive it.
        return (shippingRepository.assignShippingMethod(basketId, shippingMethodId) as Observable<OcapiBasket>).doOnNext { saveAndRefreshLocalBag(it) }
    }

    private fun saveAndRefreshLocalBag(basket: OcapiBasket) {
        saveLocalBasket.saveLocalBasket(basket)
    }
}
