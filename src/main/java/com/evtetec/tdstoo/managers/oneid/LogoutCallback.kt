/*
 * Callback notified after OneID logout clears the stored session values.
 */
package com.evtetec.tdstoo.managers.oneid

interface LogoutCallback {
    fun onLogout()
}
