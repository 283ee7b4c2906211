/*
 * Fetches a customer's baskets through the profile sync coordinator. As each result passes
 * through, its first basket is stored in the basket repository before the result reaches
 * subscribers.
 */
package app.session.sync

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBaskets
import javax.inject.Inject
import profile.sync.ProfileSyncCoordinator
import rx.Observable

class BasketSyncer @Inject constructor (private val userRepository: ProfileSyncCoordinator, private val basketRepository: BasketRemoteRepository) {

    fun loadBaskets(customerId: String): Observable<OcapiBaskets> {
        return userRepository.fetchCustomerBaskets(
            customerId
        ).doOnNext {
            saveFirstBasket(
                it
            )
        }
    }

    private fun saveFirstBasket(baskets: OcapiBaskets) {
        // Only the first basket is saved, and a null or empty basket list saves nothing while the
        // result still flows on unchanged.
        baskets.baskets?.firstOrNull()?.let {
            basketRepository.saveBasket(
                it
            )
        }
    }
}
