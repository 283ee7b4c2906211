/*
 * Passes source values through while throttle is false. While it is true, only the newest value is
 * kept in sticky. Switching throttle off emits that held value, or re-emits the current one if
 * none was held.
 */
package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ThrottleLiveData<E>(source: LiveData<E>, initial: Boolean = false) : MediatorLiveData<E>() {

    private var sticky : E? = null

    var throttle : Boolean = initial
        set(value) {
            field = value
            if(!value) {
                emitSticky()
            }
        }

    init {
        throttle = initial
        addSource(source) { o ->
            when (throttle) {
                false -> value = o
                true -> sticky = o
            }
        }
    }

    private fun emitSticky() {
        if (sticky != null) {
            value = sticky
            sticky = null
        } else if (value != null) {
            // Setting the same value again still notifies observers.
            value = value
        }
    }
}
