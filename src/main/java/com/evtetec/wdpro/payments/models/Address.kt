package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A billing or profile address as the payments service sends and takes it; country is the ISO2 code.
 */
data class Address(
    var postalCode: String? = null,
    var stateProvince: String? = null,
    var addressLine1: String = "",
    var addressLine2: String? = null,
    var country: String? = null,
    var city: String = ""
) : Serializable {

    /** True when no line of the address is filled in. */
    val isEmpty: Boolean
        get() = addressLine1.isEmpty() && addressLine2.isNullOrEmpty() && city.isEmpty() &&
                stateProvince.isNullOrEmpty() && postalCode.isNullOrEmpty() && country.isNullOrEmpty()
}
