/*
 * Picks a default address from three sources in order: the user manager's current address, then
 * the profile's primary shipping address, then the current basket's shipping address, each only if
 * valid; otherwise null.
 */
package address

import com.evtetec.tdstoo.managers.UserManager
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.ui.models.UserProfile
import app.address.AddressMatcher
import app.checkout2.GetCurrentBasket
import javax.inject.Inject

/**
 * Class to get user default address.
 *
 */
class GetDefaultAddress @Inject constructor(
    private val userProfile: UserProfile,
    private val userManager: UserManager,
    private val getBasketCache: GetCurrentBasket,
) {

    /**
     * Null is checked first so isValid is only read on a present address.
     */
    private fun hasValidShippingAddress(ocapiBasket: OcapiBasket): Boolean =
        ocapiBasket.shippingAddress != null && ocapiBasket.shippingAddress.isValid

    fun getDefaultAddress(): Address? {
        val cachedAddress = userProfile.primaryShippingAddress
        val providedAddress = userManager.getCurrentAddress()
        if (AddressMatcher.isValid(providedAddress)) {
            return providedAddress
        }
        if (AddressMatcher.isValid(cachedAddress)) {
            return cachedAddress
        } else {
            // Reading a lateinit property before it is assigned throws this exception; catching it
            // returns null instead of propagating.
            val ocapiBasket = try { getBasketCache.getCurrentBasket() } catch (e: UninitializedPropertyAccessException) { return null }
            return if (hasValidShippingAddress(ocapiBasket)) ocapiBasket.shippingAddress else null
        }
    }
}
