/*
 * Fetches the basket remotely and stores each emitted basket locally as a side effect before
 * subscribers receive it, so the local copy follows every fetch.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import javax.inject.Inject
import rx.Observable

class GetBasketUseCase @Inject constructor(
    private val basketRepository: BasketRemoteRepository,
    private val saveLocalBasket: SaveLocalBasket,
) {
    fun fetchBasket(): Observable<OcapiBasket> = basketRepository.fetchBasket()
        .doOnNext { basket -> saveLocalBasket.saveLocalBasket(basket) }
}
