/*
 * Removes one item, identified by basket and item IDs, through the remote basket repository, and
 * passes on the repository's Observable of the resulting basket unchanged.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import javax.inject.Inject
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import rx.Observable

class DeleteBasketItemUseCase @Inject constructor(
    private val basketRepository: BasketRemoteRepository,
) {
    fun deleteBasketItem(basketId: String, basketItemId: String): Observable<OcapiBasket> =
        basketRepository.deleteBasketItem(basketId, basketItemId)
}
