package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * The content of a payment session: address data, validation rules, global strings and copy.
 */
data class Content(
    val addressData: SubContent.AddressData? = null,
    val rules: SubContent.ValidationRules? = null,
    val globals: Map<String, Any>? = null,
    val copyData: SubContent.ContentCopyData? = null
) : Serializable
