/*
 * Deprecated callback run when a device settings check succeeds.
 */
package com.evtetec.wdpro.support.permissions

@Deprecated(
    "not supported after 7.13 use LocationServiceChecker",
    ReplaceWith("")
)
open interface DeviceCheckSuccessfulResponse {
    fun onSuccess()
}
