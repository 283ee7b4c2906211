package com.evtetec.wdpro.paymentsui.fragments

/**
 * Component which can process a back press.
 */
interface OnBackPressedListener {
    /**
     * Called when back is pressed.
     */
    fun onBackPressed(): Boolean
}
