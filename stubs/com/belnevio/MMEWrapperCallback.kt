// Stand-in for the device-intelligence SDK's MMEWrapperCallback (com.belnevio; a device SDK Maven
// Central does not serve): told once a wrapper call ends, with success, its result map or an error.
package com.belnevio

fun interface MMEWrapperCallback {
    fun onComplete(success: Boolean, result: Map<String, Any?>?, error: InMobileException?)
}
