package app.checkout2

import app.basket4.BasketRemoteRepository
import javax.inject.Inject
import rx.Observable

class DeleteBasketItemUseCase @Inject constructor(
    private val basketRepository: BasketRemoteRepository,
) {
    /**
     * Both ids pass unchanged to the remote delete call.
     */
    fun deleteBasketItem(basketId: String, basketItemId: String): Observable<*> =
        basketRepository.deleteBasketItem(basketId, basketItemId)
}
