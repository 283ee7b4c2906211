package app.live.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function in a LiveDataObserver, so it can be added to a LiveData object
 */
internal class LiveDataFunctionObserver<T>(
        private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped function. Two wrappers of the same lambda compare
     * equal, so LiveData treats them as one observer when removing.
     */
    @Suppress("RedundantEqualsOverride")
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
