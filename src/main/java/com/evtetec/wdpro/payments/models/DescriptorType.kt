package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A piece of copy the guest was shown, named by its content key, sent with a payment as terms.
 */
data class DescriptorType(
    val key: String,
    val value: String?
) : Serializable
