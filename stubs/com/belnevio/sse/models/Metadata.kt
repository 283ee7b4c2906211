// Stand-ins for the device-intelligence SDK's request and response models (com.belnevio.sse.models;
// a device SDK Maven Central does not serve): the metadata sent with every request, the disabled
// logs, the risk-model versions and request, the app's message digest, and the decoded server
// response. Plain data, written from the SDK's own callers.
package com.belnevio.sse.models

/** The metadata sent with every request. */
data class Metadata(
    val deviceGuid: String?,
    val protection: String?,
    val emulatorScore: Int,
    val emulatorName: String?,
    val sdkVersion: String?,
    val appVersion: String?,
    val identifiers: Array<NameValuePair>,
    val deviceInfo: Array<NameValuePair>,
    val riskFactor: String?,
    val disabledLogs: DisabledLogs?,
    val logs: List<String>?,
    val apiStats: List<NameValuePair>?,
)

/** The log names the server configuration disables. */
data class DisabledLogs(val logs: List<String>)

/** A risk model's local and remote version. */
data class ModelVersion(
    val id: String,
    val version: String?,
    val remoteVersion: String?,
)

/** Asks the server for the named risk models. */
data class RiskModelRequestPayload(
    val type: String,
    val ids: List<String>,
)

/** The digest of one installed package. */
data class AndroidMessageDigest(
    val packageName: String,
    val versionCode: String,
    val digests: List<String>,
)

/** The digests sent in an "android_message_digest" object. */
data class AndroidMessageDigestContainer(val messageDigests: List<AndroidMessageDigest>)

/** A decoded server response: its application objects, each a name and its data. */
data class Response(
    val appObjects: List<Map<String, Any?>>? = null,
)
