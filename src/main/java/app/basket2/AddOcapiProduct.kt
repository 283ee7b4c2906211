/*
 * Sends a single product item to the remote basket and saves each basket the server returns into
 * local storage before passing it downstream.
 */
package app.basket2

import app.basket4.BasketRemoteRepository
import app.checkout2.SaveLocalBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import javax.inject.Inject
import rx.Observable

class AddOcapiProduct @Inject constructor(
        private val basketRepository: BasketRemoteRepository,
        private val saveLocalBasket: SaveLocalBasket) {

    fun addProduct(ocapiProduct: OcapiProductItem): Observable<OcapiBasket> {
        return basketRepository.addItemsToBasket(listOf(ocapiProduct))
                .doOnNext { basket -> saveLocalBasket.saveLocalBasket(basket!!) }
    }
}
