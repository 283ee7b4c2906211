/*
 * Callback that reports whether a guest profile refresh succeeded, with an optional error.
 */
package com.evtetec.tdstoo.managers.oneid

import com.evtetec.id.android.OneIDError

interface GuestRefreshCallback {
    fun onSuccess()
    fun onFailed(error: OneIDError?)
}
