/*
 * Wraps a one-argument function as a lifecycle Observer, forwarding each changed value to it.
 * Equality and hash come from the wrapped function, so two adapters built around the same function
 * count as the same observer.
 */
package com.evtetec.wdpro.paymentsui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /** {@inheritDoc} */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate can match, not just this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            // If not same adapter, do not equal
            false
        }
    }

    /**
     * Matches equals, which compares only the delegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
