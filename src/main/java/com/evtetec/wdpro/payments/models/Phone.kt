package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A phone number split into its dial code and its digits.
 */
data class Phone(
    var countryCode: String? = null,
    var phoneNumber: String? = null
) : Serializable
