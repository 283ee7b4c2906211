/*
 * Stores a given OcapiProfile on the UserProfile supplied at construction, replacing any profile
 * it held before.
 */
package profile.sync

import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile
import com.evtetec.tdstoo.ui.models.UserProfile

class OcapiProfileUpdater(private val userProfile: UserProfile) {
    fun updateOcapiProfile(ocapiProfile: OcapiProfile) {
        userProfile.ocapiProfile = ocapiProfile
    }
}
