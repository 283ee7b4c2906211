package com.evtetec.wdpro.payments.models

import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import java.io.Serializable

/**
 * A card as the payments service knows it: the token standing for its number, with what the
 * service tells about it (stored cards on file), or what a balance request needs (token, type,
 * security code).
 */
data class CardToken(
    val token: String? = null,
    val type: CardTypeEnum? = null,
    val securityCode: String? = null,
    val tokenVault: String? = null,
    val expiration: String? = null,
    val cardholderName: String? = null,
    val cardProductName: String? = null,
    val billingAddress: Address? = null,
    val issuer: IssuerNameEnum? = null,
    val source: String? = null,
    val displayNumber: String = "",
    val remainingBalance: Double? = null,
    val isWalletDefault: Boolean = false,
    val isDisneyVisa: Boolean = false,
    val removable: Boolean = true
) : Serializable
