/*
 * Makes a LiveData that gives each observer a value at most once per setValue. Every observer is
 * wrapped. setValue arms all wrappers, and each wrapper forwards one dispatch and then disarms.
 * Repeat dispatches of the latest value from the base class, such as when a lifecycle becomes
 * active again, are dropped. The wrapper set mirrors what the base class holds, and the same
 * observer object is registered only once.
 */
package app.support

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData de-duplication
 */
open class ObserverDedupLiveData : MutableLiveData<Any?>() {

    /**
     * Holds one wrapper per registered observer; removals must update this set as well as the base
     * class.
     */
    private val observerWrappers: ArraySet<ObserverWrapper> = ArraySet()

    /**
     * A new wrapper starts unarmed, so an observer added after a value was set does not get that
     * value until the next setValue.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        val foundObserverWrapper = observerWrappers.find { wrapper ->
            wrapper.observer === observer
        }

        // Registering the same observer object again is ignored, even with another owner.
        foundObserverWrapper?.let {
            // Already registered. So don't add
            return
        }

        val observerWrapper = ObserverWrapper(observer).also {
            observerWrappers.add(it)
        }
        super.observe(owner, observerWrapper)
    }

    override fun observeForever(observer: Observer<in Any?>) {
        val foundObserverWrapper = observerWrappers.find { wrapper ->
            wrapper.observer === observer
        }

        foundObserverWrapper?.let {
            // Already registered. So don't add
            return
        }
        val observerWrapper = ObserverWrapper(observer).also {
            observerWrappers.add(it)
        }
        super.observeForever(observerWrapper)
    }

    override fun removeObserver(observer: Observer<in Any?>) {
        // Handles callers that pass the wrapper itself, which is the object the base class knows
        // about.
        if (observer is ObserverWrapper && observerWrappers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        // Otherwise looks up the wrapper for the caller's observer using equals, and removes only
        // the first match.
        val iterator = observerWrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: Any?) {
        /* Every observer needs to be re-activated prior a setValue()
        This allows them to receive the de-duplicated value */
        observerWrappers.forEach(ObserverWrapper::activate)
        // Example: with observers A and B, setValue(1) arms both and each gets 1 once. If A later
        // goes inactive and then active again, the base class re-sends 1, but A is disarmed and
        // skips it. If A was inactive during setValue, it stays armed and receives 1 when it
        // becomes active.
        super.setValue(value)
    }

    private class ObserverWrapper(val observer: Observer<in Any?>) : Observer<Any?> {
        private var active: Boolean = false

        fun activate() {
            active = true
        }

        /**
         * Forwards only the first dispatch after activate(); later dispatches are dropped until
         * setValue arms the wrapper again.
         */
        override fun onChanged(value: Any?) {
            if (!active) return
            active = false
            observer.onChanged(value)
        }
    }
}
