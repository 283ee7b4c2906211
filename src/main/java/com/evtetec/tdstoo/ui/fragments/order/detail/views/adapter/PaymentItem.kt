/*
 * Turns an order's payment method into PaymentMethodConfig values, plus a single summary string
 * built once in the init block. The visibility flags come from the payment type string.
 * nopaymentrequired turns off the payment card, creditcard shows the number, and a non-blank image
 * name shows the logo.
 */
package com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter

import app.extensions.joinChars
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.PaymentMethods
import payment.PaymentMethodConfig

internal class PaymentItem(paymentMethods: PaymentMethods) : PaymentMethodConfig {

    override fun getCardName(): String? {
        return displayText
    }

    override fun getCardNumber(): String? {
        return creditCardNo
    }

    override fun getCardLogo(): String? {
        return imageName
    }

    override fun getCardType(): String? {
        return cardType
    }

    override fun getPaymentMethodName(): String? {
        return paymentType
    }

    override fun isPaymentCardRequired(): Boolean {
        return needsPayment
    }

    override fun isCardImageVisible(): Boolean {
        return hasImage
    }

    override fun isCardNumberVisible(): Boolean {
        return isCreditCard
    }

    val summary: String

    private val cardType = paymentMethods.cardType

    private val paymentType = paymentMethods.paymentType

    private val displayText = paymentMethods.paymentDisplayText

    private val creditCardNo = paymentMethods.creditCardNo

    private val imageName = paymentMethods.imageName

    private val hasImage = imageName.isNullOrBlank() == false

    private val needsPayment = paymentType != "nopaymentrequired"

    private val isCreditCard = paymentType == "creditcard"

    init {
        // When no payment is needed the summary is empty. Otherwise it is the title, a comma and a
        // space, then the number line. For a credit card, that line is a newline followed by the
        // number passed through joinChars with a comma.
        summary = if (needsPayment) "${cardTitle()}, ${cardNumberLine()}" else ""
    }

    private fun cardNumberLine() = if (isCreditCard) "\n${creditCardNo?.joinChars(",")}" else ""

    /**
     * The title prefers non-empty display text, then the payment type when the card type is blank,
     * and otherwise the card type.
     */
    private fun cardTitle() = when {
        displayText.isNullOrEmpty() == false -> displayText
        cardType.isNullOrBlank() -> paymentType
        else -> cardType
    }
}
