// Stand-ins for the device-intelligence SDK's payload models (com.belnevio.sse.models; a device SDK
// Maven Central does not serve): the opaque payload the SDK exchanges with its server (a Base64
// header, an encrypted Base64 body and an integrity signature), the header's crypto and anti-replay
// parts, and the anti-replay record the SDK keeps. Plain data, written from the SDK's own callers.
package com.belnevio.sse.models

/** The payload as sent and received: header, encrypted body (Base64) and integrity block. */
data class Payload(
    val header: PayloadHeader,
    val encryptedBody: String,
    val integrity: PayloadIntegrity,
)

/** The payload header: Base64 of the serialized [HeaderData], its digest, and whether the body is gzipped. */
data class PayloadHeader(
    val data: String,
    val digest: String,
    val gzip: Boolean,
)

/** The signature over the header digest (Base64). */
data class PayloadIntegrity(val signature: String)

/** The decoded payload header. */
data class HeaderData(
    val headerDataCrypto: HeaderDataCrypto,
    val headerDataAntiReplay: HeaderDataAntiReplay,
)

/** How the body is encrypted: the IV, the wrapped symmetric key or a broadcast key name, and the body digest. */
data class HeaderDataCrypto(
    val iv: String,
    val bodyMd: String,
    val wrappedSymEnckey: String? = null,
    val broadcastMessage: Boolean = false,
    val broadcastKey: String? = null,
)

/** The anti-replay part of a header: "<version>.<message id>" and the message time. */
data class HeaderDataAntiReplay(
    val messageId: String,
    val time: String,
)

/** A message id already seen, with its time in epoch milliseconds. */
data class AntiReplay(
    val messageId: String,
    val messageTs: Long,
)
