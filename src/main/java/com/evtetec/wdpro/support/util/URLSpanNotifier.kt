/*
 * Keeps URLSpan's normal click behaviour, then hands the span's URL to a listener if one was set.
 * Without a listener, it acts as a plain URLSpan.
 */
package com.evtetec.wdpro.support.util

import android.text.style.URLSpan
import android.view.View

class URLSpanNotifier(url: String) : URLSpan(url) {
    interface Listener {
        fun onLinkClicked(url: String)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onClick(widget: View) {
        super.onClick(widget)
        if (listener != null) {
            val url: String = getURL()
            listener!!.onLinkClicked(url)
        }
    }
}
