// Stand-in for the device-intelligence SDK's InMobileCallback (com.belnevio; a device SDK Maven
// Central does not serve): told once a callback-style call ends, with a result or an error.
package com.belnevio

fun interface InMobileCallback {
    fun onComplete(result: Any?, error: InMobileException?)
}
