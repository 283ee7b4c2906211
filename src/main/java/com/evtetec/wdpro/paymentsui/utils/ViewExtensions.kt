package com.evtetec.wdpro.paymentsui.utils

import android.view.View
import android.view.ViewGroup

/**
 * Sets the enabled state of this view and of every view inside it: false locks a whole section
 * (all its fields and buttons), true unlocks it again.
 */
fun View.disableAllChildren(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).disableAllChildren(enabled)
        }
    }
}
