package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Creates a live data which will hold the data present in [source] or in [other] if the first one
 * is not available.
 */
class ImmediatelyOrLiveData<T>(private val source: LiveData<T>, private val other: LiveData<T>) : LiveData<T>() {
    private val observer = Observer<T> { value -> this.value = value }
    private val emptyObserver: Observer<T> = Observer { }

    override fun onActive() {
        super.onActive()
        // The choice is made once per activation. If source was empty, its later values are not
        // forwarded until observers leave and come back.
        if (source.value != null) {
            source.observeForever(observer)
        } else {
            other.observeForever(observer)
            // The no-op observer keeps source active so it can load while other's values are
            // shown.
            source.observeForever(emptyObserver)
        }
    }

    override fun onInactive() {
        source.removeObserver(observer)
        source.removeObserver(emptyObserver)
        other.removeObserver(observer)
        super.onInactive()
    }
}
