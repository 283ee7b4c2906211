package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * Balances of stored value cards, keyed by card token.
 */
data class CardBalanceDetails(
    val balances: Map<String, StoredCardBalance> = emptyMap()
) : Serializable
