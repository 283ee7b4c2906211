/*
 * Adapts a ContactInformation to IAddress by reading its fields on every access and turning each
 * null into an empty string.
 */
package com.evtetec.tdstoo.domain.model

import com.evtetec.tdstoo.network.models.request.ContactInformation

class ContactAddressInfo(private val contactAddressInfo: ContactInformation) : IAddress {
    override val firstName: String
        get() = contactAddressInfo.firstName.orEmpty()

    override val lastName: String
        get() = contactAddressInfo.lastName.orEmpty()

    override val address1: String
        get() = contactAddressInfo.address.orEmpty()

    /**
     * No second address line is read from the contact information, so this is always empty.
     */
    override val address2: String
        get() = ""

    override val zipCode: String
        get() = contactAddressInfo.zipCode.orEmpty()

    override val city: String
        get() = contactAddressInfo.city.orEmpty()

    override val state: String
        get() = contactAddressInfo.state.orEmpty()

    /**
     * phone and phone1 give the same value: the contact's phone, or an empty string if it is null.
     */
    override val phone: String
        get() = phone1

    override val country: String
        get() = contactAddressInfo.countryCode.orEmpty()

    override val phone1: String
        get() = contactAddressInfo.phone.orEmpty()
}
