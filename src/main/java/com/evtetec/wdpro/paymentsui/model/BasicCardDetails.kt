package com.evtetec.wdpro.paymentsui.model

import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.Phone
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import java.io.Serializable

/**
 * What the host app is told of a card chosen for payment: no token or security code, only what it
 * shows and the amount applied to the card.
 */
data class BasicCardDetails(
    val displayNumber: String,
    val cardholderName: String?,
    val profilePhone: Phone?,
    val billingAddress: Address?,
    val exprDate: String?,
    val type: CardTypeEnum?,
    val issuer: IssuerNameEnum?,
    val balance: Double = 0.0,
    val appliedAmount: Double = 0.0,
    val cardProductName: String = "",
    val isStoredCard: Boolean = false
) : Serializable
