/*
 * Enables or disables the button and swaps its background to the matching enabled or disabled
 * drawable.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.widget.Button
import com.evtetec.wdpro.R

fun Button.setEnablePaymentButton(enabled: Boolean) {
    isEnabled = enabled
    background = when (enabled) {
        true -> context?.getDrawable(R.drawable.dpay_blue_round_btn_enabled)
        false -> context?.getDrawable(R.drawable.dpay_blue_round_btn_disabled)
    }
}
