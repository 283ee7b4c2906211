/*
 * Sealed set of address book states, so a when over them can be exhaustive.
 */
package app.checkout.state

import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

sealed class AddressBookState {
    data class Loading(val hideContent: Boolean) : AddressBookState()
    data class AddressBookData(val addressesResponse: AddressesResponse) : AddressBookState()
    data class GlobalError(val error: Throwable) : AddressBookState()
    /**
     * Basket is private: callers can match this variant but cannot read the basket.
     */
    data class BasketAssigned(private val basket: OcapiBasket) : AddressBookState()
}
