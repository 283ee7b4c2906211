/*
 * Holds a value and pushes it to registered callbacks. Each new observer gets the current value at
 * once, and every setValue call from a subclass stores the value and then notifies all observers.
 */
package app.support

abstract class Observable<V>(
    private var _value: V
) {
    private val observers: MutableSet<(V) -> Unit> = mutableSetOf()

    private fun notifyObserver(observer: (V) -> Unit, value: V) = observer.invoke(value)
    private fun notifyObservers(value: V): Unit = observers
        .toList() // Because observers can un-register them self on callback notifies
        .forEach { notifyObserver(it, value) }

    open val value: V
        get() = _value

    /**
     * Observers live in a set, so registering the same lambda twice keeps one entry but still
     * calls it again with the current value.
     */
    fun observe(observer: (V) -> Unit): Subscription {
        observers += observer
        notifyObserver(observer, value)
        return object : Subscription {
            override fun unsubscribe() = removeObserver(observer)
        }
    }

    fun removeObserver(observer: (V) -> Unit) {
        observers -= observer
    }

    protected open fun setValue(newValue: V) {
        _value = newValue
        notifyObservers(newValue)
    }
}
