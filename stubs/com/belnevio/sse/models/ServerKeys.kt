// Stand-in for the device-intelligence SDK's ServerKeys model (com.belnevio; a device SDK Maven
// Central does not serve): the server's Base64 encryption and signing public keys and the Base64
// signature over signingPubKey + encryptionPubKey.
package com.belnevio.sse.models

data class ServerKeys(
    val encryptionPubKey: String,
    val signingPubKey: String,
    val signature: String,
)
