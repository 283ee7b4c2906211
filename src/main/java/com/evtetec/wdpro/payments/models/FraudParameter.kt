package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A named value sent with a payment request for the processor's fraud checks (device id, ...).
 */
data class FraudParameter(
    val key: String,
    val value: Any?
) : Serializable
