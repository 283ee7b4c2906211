/*
 * Groups three injected collaborators, all supplied through the constructor: an authentication
 * check, a preferred-address lookup and a shipping-address setter.
 */
package app.checkout2

import address.GetPreferredAddress
import app.session.AuthenticationChecker
import checkout2.SetShippingAddress
import javax.inject.Inject

class AddressAssignmentUseCase @Inject constructor(
    private val isLoggedInUser: AuthenticationChecker,
    private val getValidShippingAddress: GetPreferredAddress,
    private val assignAddressToBasket: SetShippingAddress,
)
