// Stand-in for the device-intelligence SDK's MMEWrapperSuspendable (com.belnevio; a device SDK Maven
// Central does not serve): the wrapper facade that starts the SDK (config upload, signature fetch)
// and sends one device-data event; results come back as the SDK's result object.
package com.belnevio

interface MMEWrapperSuspendable {
    @Throws(InMobileException::class)
    suspend fun start(): Any?

    @Throws(InMobileException::class)
    suspend fun sendDeviceData(eventId: String, userData: Map<String, @JvmSuppressWildcards Any?>?): Any?
}
