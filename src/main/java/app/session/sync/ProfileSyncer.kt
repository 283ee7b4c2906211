/*
 * Fetches a customer's commerce profile and hands each fetched profile to the same coordinator's
 * saveProfile. The save is called before the profile is passed on to subscribers.
 */
package app.session.sync

import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile
import javax.inject.Inject
import profile.sync.ProfileSyncCoordinator
import rx.Observable

class ProfileSyncer @Inject constructor(private val userRepository: ProfileSyncCoordinator) {

    fun loadProfile(customerId: String): Observable<OcapiProfile> {
        return userRepository.fetchSfccCustomerProfile(
            customerId
        ).doOnNext {
            saveLocalProfile(
                it
            )
        }
    }

    private fun saveLocalProfile(profile: OcapiProfile) {
        userRepository.saveProfile(
            profile
        )
    }
}
