package com.evtetec.wdpro.paymentsui.fragments

/**
 * Told when the user deletes a stored-value card from its summary view. The view calls it as a
 * plain click callback, so invoking it reports a delete with no card.
 */
interface OnStoredValueCardDelete<T> : () -> Unit {

    fun onStoredCardDelete(card: T?)

    override fun invoke() = onStoredCardDelete(null)
}
