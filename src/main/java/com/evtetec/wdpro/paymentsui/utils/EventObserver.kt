package com.evtetec.wdpro.paymentsui.utils

import androidx.lifecycle.Observer

/**
 * Observer of LiveData holding an Event: hands over an event's content once only, skipping events
 * already handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>?> {

    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
