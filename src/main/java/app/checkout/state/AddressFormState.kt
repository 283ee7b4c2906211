/*
 * Sealed set of address form states: two singletons, a create-or-update request carrying the
 * address, and an error message.
 */
package app.checkout.state

import com.evtetec.tdstoo.network.models.request.Address

sealed class AddressFormState{
    object Empty : AddressFormState()
    object Reset : AddressFormState()
    data class TriggerCreateOrUpdate(val address: Address) : AddressFormState()
    data class ErrorState(val errorMessage: String) : AddressFormState()
}
