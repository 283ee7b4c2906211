/*
 * Mutable contact fields, each defaulting to an empty string, so an instance can start blank and
 * be filled in later.
 */
package com.evtetec.tdstoo.ui.models

data class ContactInfoData(
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phone: String = "",
    var countryCode: String = ""
) {
    /**
     * Prints every field by name and value.
     */
    override fun toString(): String {
        return "ContactInfoData(firstName=$firstName, lastName=$lastName, email=$email, " +
                "phone=$phone, countryCode=$countryCode)"
    }
}
