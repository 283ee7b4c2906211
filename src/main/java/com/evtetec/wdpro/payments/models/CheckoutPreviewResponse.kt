package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A preview of the checkout: the cards the guest has on file.
 */
data class CheckoutPreviewResponse(
    val cardsOnFile: List<CardToken> = emptyList()
) : Serializable
