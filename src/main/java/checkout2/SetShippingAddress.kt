/*
 * Sends a shipping address for the current remote basket and stores every basket the service
 * returns as the local copy.
 */
package checkout2

import app.api.ShippingService
import app.basket4.BasketRemoteRepository
import app.checkout2.SaveLocalBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.request.Address
import javax.inject.Inject
import rx.Observable

class SetShippingAddress @Inject constructor(
    private val shippingRepository: ShippingService,
    private val basketRepository: BasketRemoteRepository,
    private val saveLocalBasket: SaveLocalBasket) {

    fun setShippingAddress(address: Address, addressExistsOnBackend: Boolean) : Observable<OcapiBasket> {
        val basketId = basketRepository.getBasketId()
        // addressExistsOnBackend is passed straight to the service. Because of doOnNext, each
        // returned basket is saved locally before subscribers see it, and the cast is unchecked.
        return (shippingRepository.addShippingAddress(address, basketId, addressExistsOnBackend) as Observable<OcapiBasket>).doOnNext { saveAndRefreshLocalBag(it) }
    }

    private fun saveAndRefreshLocalBag(basket: OcapiBasket) {
        saveLocalBasket.saveLocalBasket(basket)
    }
}
