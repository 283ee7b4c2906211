package com.evtetec.wdpro.paymentsui.fragments

/**
 * Told when the user works on the applied amount of a stored-value card: focusing the amount (the
 * view calls it as a plain click callback) and editing it.
 */
interface OnUserInputSVAmount : () -> Unit {

    fun onFocusAmount()

    fun onAmountEdited(amount: Double)

    override fun invoke() = onFocusAmount()
}
