/*
 * Adapts a function into a LiveData Observer that calls it with every new value. Equality and hash
 * code come from the wrapped function through FunctionAdapter, so two adapters around the same
 * function compare equal and hash alike.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    // Equal to any observer adapter that wraps the same function.
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        delegate(value)
    }
}
