/*
 * Returns the remote repository's cached basket as is; this class adds nothing beyond delegating
 * to that repository.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import javax.inject.Inject

class GetCurrentBasket @Inject constructor(private val basketRepository: BasketRemoteRepository) {

    fun getCurrentBasket(): OcapiBasket = basketRepository.getCachedBasket()
}
