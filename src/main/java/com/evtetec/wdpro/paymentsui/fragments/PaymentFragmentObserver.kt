package com.evtetec.wdpro.paymentsui.fragments

import androidx.lifecycle.Observer

/**
 * The Any? type lets this one wrapper observe data of any value type.
 */
internal class PaymentFragmentObserver(val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is PaymentFragmentObserver && function == other.function
    }

    /**
     * Matches equals, so wrappers of the same function hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
