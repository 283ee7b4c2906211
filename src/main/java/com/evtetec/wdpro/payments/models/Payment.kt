package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A scheduled payment: its amount and its date.
 */
data class Payment(
    var amount: Double? = null,
    var date: String? = null
) : Serializable
