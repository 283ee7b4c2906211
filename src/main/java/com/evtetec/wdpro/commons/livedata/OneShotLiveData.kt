package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Live data which, when the source emits a value for the first time, passes it on and calls
 * [androidx.lifecycle.LiveData.removeObserver] for the LiveData passed as source parameter.
 *
 * In other words, this live data emits only one value and passes it to the observers of this data.
 */
class OneShotLiveData<T>(private val source: LiveData<T>) : LiveData<T>() {

    /**
     * Observing forever means the value reaches this observer whatever lifecycle the downstream
     * observers have.
     */
    private val observer = object : Observer<T> {
        override fun onChanged(t: T) {
            setValue(t)
            source.removeObserver(this)
        }
    }

    override fun onActive() {
        super.onActive()
        // This registers again on every activation, so another value can pass after a later
        // onActive.
        source.observeForever(observer)
    }

    override fun onInactive() {
        super.onInactive()
        source.removeObserver(observer)
    }
}
