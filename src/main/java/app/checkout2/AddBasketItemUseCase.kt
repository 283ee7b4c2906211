/*
 * Forwards a product item and its basket and item identifiers to the remote basket repository's
 * update call, and returns that Observable with no logic of its own around it.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import javax.inject.Inject
import rx.Observable

class AddBasketItemUseCase @Inject constructor(
    private val basketRepository: BasketRemoteRepository,
) {
    fun addBasketItem(
        ocapiProductItem: OcapiProductItem,
        basketId: String,
        basketItemId: String,
    ): Observable<*> = basketRepository.updateBasketItem(
        ocapiProductItem,
        basketId,
        basketItemId,
    )
}
