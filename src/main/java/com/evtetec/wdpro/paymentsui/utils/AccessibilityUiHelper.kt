/*
 * Builds a screen-reader phrase for a card's last four digits.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.paymentsui.model.DisplayCard

fun View.getCreditCardNumberContentDescription(card: DisplayCard): String {
    val paymentCard = card.displayNumber
    // "1230" becomes "1 2 3 0", then each 0 becomes the localized zero word.
    val paymentNumber = paymentCard.takeLast(4)
        .replace("[0-9](?!$)".toRegex(), "$0 ")
        .replace("0", this.context.getString(R.string.payment_zero))

    return resources.getString(R.string.payment_ending_in) + " $paymentNumber"
}
