/*
 * Holds a contact's name, phone and address, plus lists of candidate addresses and phones; callers
 * can use hasSelectedInfo to check that a choice exists, then call assignSelectedDetails to copy
 * the selected entries into the flat fields.
 */
package com.evtetec.tdstoo.network.models.request

import com.evtetec.tdstoo.ui.models.Country
import com.evtetec.tdstoo.utils.generators.StateGenerator
import java.io.Serializable

data class ContactInformation(var firstName: String? = "",
                              var lastName: String? = "",
                              var phone: String? = "",
                              var address: String? = "",
                              var zipCode: String? = "",
                              var city: String? = "",
                              var state: String? = "",
                              var countryCode: String? = "",
                              var country: Country? = Country("US", "United States", StateGenerator.getStates("US")),
                              var countryIndex: Int = 0,
                              var addressList: MutableList<AddressInfo> = mutableListOf(),
                              var phoneList: MutableList<PhoneInfo> = mutableListOf()) : Serializable {

    fun hasMultipleEntries(): Boolean {
        return addressList.size > 1 || phoneList.size > 1
    }

    /**
     * True only when each list is either empty or holds at least one selected entry, so two empty
     * lists also count as satisfied.
     */
    fun hasSelectedInfo(): Boolean {
        return (phoneList.isEmpty() || phoneList.firstOrNull { it.isSelected } != null) &&
                (addressList.isEmpty() || addressList.firstOrNull { it.isSelected } != null)
    }

    fun assignSelectedDetails() {
        // With no selected phone this sets phone to null, overwriting any earlier value; when
        // several entries are selected, the first one wins.
        phone = phoneList.firstOrNull { it.isSelected }?.phone

        val address = addressList.firstOrNull { it.isSelected }
        // With no selected address, every address field keeps its current value.
        address?.let {
            this.address = address.address
            zipCode = address.zipCode
            city = address.city
            state = address.state
            country = address.country
            countryCode = address.countryCode
            countryIndex = address.countryIndex
        }
    }
}
