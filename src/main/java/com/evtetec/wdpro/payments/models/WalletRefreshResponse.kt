package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * The guest's wallet cards as read again from the service, with its error flags ("getWallet", ...).
 */
data class WalletRefreshResponse(
    val cardsOnFile: List<CardToken> = emptyList(),
    val errors: Map<String, Any?> = emptyMap()
) : Serializable
