/*
 * Builds one WalletAddressBook per Address by copying each field across unchanged.
 */
package com.evtetec.tdstoo.network.models.wallethybrid

import com.evtetec.tdstoo.network.models.request.Address

/**
 * Maps the user's addresses to the wallet's address book, keeping their order.
 */
class WalletAddressBookMapper {
    fun apply(addresses: List<Address>): List<WalletAddressBook> = addresses.map {
        // Only postalCode is renamed, taken from zipCode; an empty input list gives an empty
        // address book.
        WalletAddressBook(
            addressId = it.addressId,
            firstName = it.firstName,
            lastName = it.lastName,
            address1 = it.address1,
            address2 = it.address2,
            city = it.city,
            state = it.state,
            postalCode = it.zipCode,
            country = it.country,
            phone = it.phone,
            isDefault = it.isDefault
        )
    }
}
