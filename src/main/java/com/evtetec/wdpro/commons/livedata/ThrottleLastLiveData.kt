/*
 * Emits only the newest source value per window. The first value after an idle period starts a
 * delayMillis timer on the main looper, and later values overwrite lastEvent. When the timer
 * fires, the held value is emitted and cleared.
 */
package com.evtetec.wdpro.commons.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evtetec.wdpro.dlog.DLog

class ThrottleLastLiveData<E>(liveData: LiveData<E>, private val delayMillis: Long) : MediatorLiveData<E>() {

    private var lastEvent: E? = null

    init {

        addSource(liveData) { o ->
            if (lastEvent == null) {
                lastEvent = o
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    value = lastEvent
                    lastEvent = null
                }, delayMillis)
            } else {
                // With a 100 ms window and values a, b and c at 0, 30 and 60 ms, a single c is
                // emitted at 100 ms.
                DLog.w(
                    "throttleLast: object=" + this@ThrottleLastLiveData.hashCode() +
                            ": event swallowed\n"
                )
                lastEvent = o
            }
        }
    }
}
