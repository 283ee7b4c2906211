/*
 * Looks up a promotion by passing the promo code straight to the remote basket repository's
 * fetchPromotion call.
 */
package app.basket.usecase

import app.basket4.BasketRemoteRepository
import javax.inject.Inject
import rx.Observable

class ApplyPromoCodeUseCase @Inject constructor(private val basketRepository: BasketRemoteRepository){
    fun applyPromoCode(promoCode: String): Observable<*> {
        return basketRepository.fetchPromotion(promoCode)
    }
}
