package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * The service's answer to removing a card from the wallet.
 */
data class RemoveEntryResponse(
    val removed: Boolean = false
) : Serializable
