/*
 * Saves a basket through the remote repository and then triggers a basket-count notification, so
 * the notification comes after the new basket is stored.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import javax.inject.Inject

class SaveLocalBasket @Inject constructor(private val basketRepository: BasketRemoteRepository) {

    fun saveLocalBasket(basket: OcapiBasket) {
        basketRepository.saveBasket(basket)
        basketRepository.notifyBasketCount()
    }


}
