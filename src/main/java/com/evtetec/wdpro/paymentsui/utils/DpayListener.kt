/*
 * Error callback whose default body does nothing, so implementers may omit it.
 */
package com.evtetec.wdpro.paymentsui.utils

interface DpayListener {
    fun onError(title: String, subtitle: String, error: Throwable?) { }
}
