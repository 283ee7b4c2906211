/*
 * Holds one payment card as the UI shows it, pairing fixed card data with mutable state such as
 * validation, selection, balance and applied amount.
 */
package com.evtetec.wdpro.paymentsui.model

import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import java.io.Serializable
import java.util.Locale

/**
 * Every constructor property, including each var flag, feeds the generated equals and hashCode, so
 * changing one changes equality; phoneCountry defaults to "US".
 */
data class DisplayCard(
    val displayNumber: String,
    val issuer: IssuerNameEnum?,
    val details: CardDetails,
    val isDisneyVisa: Boolean = false,
    val isCardOnFile: Boolean = false,
    var validated: Boolean = false,
    var phoneCountry: String = Locale.US.country,
    val cardArtName: String? = null,
    var balance: Double = 0.00,
    var appliedAmount: Double = 0.00,
    var localEditCardTimeStamp: Long = 0,
    var creditLimit: Double? = null,
    var isLocked: Boolean = false,
    var touched: Boolean = false,
    var isSelected: Boolean = false,
    var isDeclined: Boolean = false,
    var wasRemoved: Boolean = false
) : Serializable
