/*
 * Bridges an Observable into LiveData. It stays subscribed only while the LiveData has active
 * observers, and it forwards each value through postValue, so updates may come from any thread.
 */
package app.support

import androidx.lifecycle.LiveData

internal class ObservableLiveData<V : Any>(
    private val target: Observable<V>
) : LiveData<V?>() {

    private var unsubscriber: Subscription? = null

    override fun onActive() {
        // observe calls back at once, so the current value is posted again on each activation.
        unsubscriber = target.observe { postValue(it) }
    }

    override fun onInactive() {
        unsubscriber?.unsubscribe()
        unsubscriber = null
    }
}
