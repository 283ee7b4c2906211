/*
 * Bundles a payment method's name, styled detail text, image resource and divider flag.
 */
package com.evtetec.tdstoo.ui.models

import android.text.Spannable

data class PaymentOverviewModel(
    val paymentMethodName: String,
    val paymentMethodDetails: Spannable,
    val paymentImageDrawable: Int,
    val dividerVisibility: Boolean
)
