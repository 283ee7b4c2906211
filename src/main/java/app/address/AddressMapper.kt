/*
 * Maps an addresses response to a mutable list of address book entries, flagging each address
 * whose id equals the order's externalAddressBookId; apply delegates to mapAddresses.
 */
package app.address

import app.checkout.AddressBookEntry
import app.functional.CategoryMapper
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.network.models.address.AddressesResponse

class AddressMapper(private val order: IAddress.Order?) : CategoryMapper<AddressesResponse, MutableList<AddressBookEntry>> {
    fun mapAddresses(addressesResponse: AddressesResponse): MutableList<AddressBookEntry> {
        // With a null order the left side is null, so only an address whose addressId is null
        // would be flagged.
        return addressesResponse.addresses.map { AddressBookEntry(order?.externalAddressBookId == it.addressId, it) }
            .toMutableList()
    }

    override fun apply(addressesResponse: AddressesResponse): MutableList<AddressBookEntry> {
        return mapAddresses(addressesResponse)
    }
}
