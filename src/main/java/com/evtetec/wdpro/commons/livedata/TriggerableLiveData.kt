package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.MediatorLiveData

/**
 * [LiveData] useful for only listening to updates and not the data itself,
 * created by [Transformations.triggerable]
 */
class TriggerableLiveData<T>(val nullable: Boolean = false): MediatorLiveData<T>() {

    fun trigger() {
        // A null value is emitted again only when nullable is true.
        if (this.value != null || nullable) {
            this.value = this.value
        }
    }
}
