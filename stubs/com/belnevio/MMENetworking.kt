// Stand-in for the device-intelligence SDK's MMENetworking (com.belnevio; a device SDK Maven Central
// does not serve): posts an SDK payload to a server URL and hands back the response body, either as
// a Future or through a callback.
package com.belnevio

import java.util.concurrent.Future

interface MMENetworking {
    fun sendPayloadMultipart(data: ByteArray, serverUrl: String): Future<ByteArray>

    fun sendPayloadMultipart(data: ByteArray, serverUrl: String, callback: InMobileCallback)
}

/** The suspending form of [MMENetworking]. */
interface MMENetworkingSuspendable {
    suspend fun sendPayloadMultipart(data: ByteArray, serverUrl: String): ByteArray
}
