package profile.sync

import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.managers.pushnotifications.SFMCManager
import com.evtetec.tdstoo.network.BagApi
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile
import com.evtetec.tdstoo.ui.models.UserProfile
import rx.Observable
import validation.DateValidator

/**
 * Coordinator for user profile-related operations.
 *
 * This class handles:
 * - Fetching customer baskets and the SFCC customer profile
 * - Saving the OCAPI profile
 * - Contact attribute management for messaging
 */
class ProfileSyncCoordinator(
    private val bagApi: BagApi,
    private val userLocalRepository: OcapiProfileUpdater,
    private val userInfoStore: UserInformationStore,
    private val userProfile: UserProfile,
    private val mcpManager: MCPManager,
) {
    /**
     * Sets the MCP user id and the SFMC contact attributes when the profile has a valid e-mail
     * and a SWID is known; otherwise resets the SFMC contact attributes.
     */
    private fun updateContactAttributes(profile: OcapiProfile) {
        // Both checks must pass; a contact is only set with a valid e-mail and a known SWID, and
        // anything else clears it.
        if (DateValidator.isValidEmail(profile.email) && userProfile.swid != null) {
            // The null check above does not smart-cast this second read of swid, so each read
            // keeps its own fallback.
            mcpManager.setUserId(userProfile.swid ?: "")
            SFMCManager.setContactAttributes(
                profile.email,
                userProfile.swid ?: "",
                userInfoStore.getInstallationId(),
            )
        } else {
            // Reached on an invalid or missing e-mail, or with no SWID; the reset is keyed only by
            // the installation id.
            SFMCManager.resetContactAttributes(userInfoStore.getInstallationId())
        }
    }

    /**
     * Fetches customer baskets for the given CID.
     *
     * @param cid Customer ID
     * @return An Observable of the customer baskets result
     */
    fun fetchCustomerBaskets(cid: String) = bagApi.getCustomerBaskets(cid)

    /**
     * Fetches SFCC customer profile for the given CID.
     *
     * @param cid Customer ID
     * @return An Observable of the SFCC customer profile result
     */
    fun fetchSfccCustomerProfile(cid: String) = bagApi.getSFCCCustomerProfile(cid)

    /**
     * Saves the profile and updates contact attributes.
     *
     * @param response OcapiProfile response containing user information
     */
    fun saveProfile(response: OcapiProfile) {
        // Update OCAPI profile model
        userLocalRepository.updateOcapiProfile(response)

        // Update contact attributes
        updateContactAttributes(response)
    }
}
