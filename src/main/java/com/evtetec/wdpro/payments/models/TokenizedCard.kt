package com.evtetec.wdpro.payments.models

import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import java.io.Serializable

/**
 * The service's answer to a tokenize request: the token for the card number and what the number
 * tells about the card.
 */
data class TokenizedCard(
    val token: String? = null,
    val type: CardTypeEnum? = null,
    val issuer: IssuerNameEnum? = null,
    val displayCardNumber: String? = null,
    val cardProductName: String? = null,
    val isDisneyVisa: Boolean = false
) : Serializable
