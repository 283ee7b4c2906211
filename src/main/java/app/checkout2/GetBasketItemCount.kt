/*
 * Reads the last stored basket item count from the local repository again on every property
 * access.
 */
package app.checkout2

import app.basket4.BasketLocalRepository
import javax.inject.Inject

class GetBasketItemCount @Inject constructor(private val basketLocalRepository: BasketLocalRepository) {

    val basketItemCount: Int get() = basketLocalRepository.getLastBasketItemCount()
}
