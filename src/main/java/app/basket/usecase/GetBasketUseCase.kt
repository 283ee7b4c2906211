/*
 * Exposes the remote basket repository's getPromotions stream as one execute call, with no added
 * logic.
 */
package app.basket.usecase

import app.basket4.BasketRemoteRepository
import javax.inject.Inject
import rx.Observable

class GetBasketUseCase @Inject() constructor(private val basketRepository: BasketRemoteRepository){
     fun execute() : Observable<*> = basketRepository.getPromotions()
}
