/*
 * Exposes one call that forwards to the remote repository's basket-count notification.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import javax.inject.Inject

class ClearBasket @Inject constructor(private val basketRepository: BasketRemoteRepository) {

    fun clearBasket() =  basketRepository.notifyBasketCount()

}
