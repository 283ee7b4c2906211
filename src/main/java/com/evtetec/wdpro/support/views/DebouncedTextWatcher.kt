/*
 * Delivers text changes to a Listener only after typing pauses for interval milliseconds. Each
 * onTextChanged cancels the pending message, stores the latest arguments in fields and reposts a
 * delayed message on the main looper. The handler reads those fields when it fires, so only the
 * last change survives. With the default 300 ms, edits at 0, 100 and 200 ms give one callback near
 * 500 ms.
 */
package com.evtetec.wdpro.support.views

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DebouncedTextWatcher @JvmOverloads constructor(
        private val lifecycle: Lifecycle,
        private val listener: Listener,
        private val interval: Long = 300L
) : TextWatcher, LifecycleObserver {

    interface Listener {
        fun onDebouncedTextChanged(string: CharSequence?, start: Int, before: Int, count: Int)
    }

    private val handler: Handler
    private var text: String? = null
    private var start: Int = 0
    private var before: Int = 0
    private var count: Int = 0

    init {
        // Registering as observer lets removeMessages run on ON_PAUSE.
        lifecycle.addObserver(this)
        val mainLooper = Looper.getMainLooper()
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    TEXT_CHANGED_MSG -> listener.onDebouncedTextChanged(text, start, before, count)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
        handler.removeMessages(TEXT_CHANGED_MSG)
        val message = handler.obtainMessage(TEXT_CHANGED_MSG)
        text = string?.toString()
        this.start = start
        this.before = before
        this.count = count
        handler.sendMessageDelayed(message, interval)
    }

    override fun afterTextChanged(s: Editable?) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeMessages() {
        handler.removeMessages(TEXT_CHANGED_MSG)
    }

    companion object {
        private const val TEXT_CHANGED_MSG = 1
    }

}
