/*
 * Sends payloads built by a LogRepository to server URLs through an UploadClient and turns the
 * replies into maps or untyped deserialized objects. Most calls take the same path: the repository
 * builds the payload, the upload client posts it, and the repository parses the returned bytes.
 * Customer responses are the exception and are decoded as UTF-8 JSON through the codec. Signature
 * entries are read from the repository by stored name (ROOT_SIG, MW_SIG, LOG_CONFIG, model) and
 * placed under short request keys. Missing required inputs raise InvalidParameterException before
 * any upload is made.
 */
package apistats

import com.google.gson.reflect.TypeToken
import com.belnevio.InAuthenticateMessage
import com.belnevio.InvalidParameterException
import com.belnevio.InvalidResponseException
import com.belnevio.MMEConstants
import app.crypto.EncryptedPrefs
import app.crypto.JsonCodec
import app.crypto.UploadClient
import app.crypto.containsAny
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.UUID

class RemoteApiClient(
    private val network: UploadClient,
    private val apiCore: LogRepository,
    private val serializer: JsonCodec,
    private val storage: EncryptedPrefs
) {

    /**
     * Any exception from the upload or from parseResponse reaches the caller unchanged, because
     * nothing here catches it.
     */
    private suspend fun postEncrypted(serverUrl: String, payload: ByteArray): Map<String, Any?> {
        val response = network.upload(serverUrl, payload)
        return apiCore.parseResponse(response)
    }

    fun getApiCore(): LogRepository = apiCore

    /** Posts [payload] and returns the response's objects as text. */
    suspend fun postEncryptedStatic(serverUrl: String, payload: ByteArray): Map<String, String> =
        postEncrypted(serverUrl, payload).mapValues { it.value.toString() }

    /** The response with the stored signature files [names] (those that are stored) added. */
    fun collectSignatures(names: List<String>, response: Map<String, String>): Map<String, String> =
        response + names.mapNotNull { name -> apiCore.readValue(name)?.let { name to it } }

    /**
     * Copies baseParams, or starts from an empty map, then adds one entry for each requested
     * signature. ROOT_SIG and MW_SIG are matched by either their stored name or their alias, while
     * LOG_CONFIG and model are matched only by exact name. Each `!!` throws NullPointerException
     * when a requested value is not stored. For example, ["malware"] gives {"malware": stored
     * MW_SIG}.
     */
    private suspend fun buildSignatureParams(
        serverLogList: List<String>,
        baseParams: Map<String, Any?>? = null
    ): Map<String, Any?> {
        val params = baseParams?.toMutableMap() ?: mutableMapOf()
        if (serverLogList.containsAny("ROOT_SIG", "root")) {
            params["root"] = apiCore.readValue("ROOT_SIG")!!
        }
        if (serverLogList.containsAny("MW_SIG", "malware")) {
            params["malware"] = apiCore.readValue("MW_SIG")!!
        }
        if (serverLogList.contains("LOG_CONFIG")) {
            params["log_config"] = apiCore.readValue("LOG_CONFIG")!!
        }
        if (serverLogList.contains("model")) {
            params["model"] = apiCore.readValue("model")!!
        }
        return params
    }

    /**
     * Unlike buildSignatureParams, this always reads all three core signatures, so any one of them
     * being absent throws.
     */
    private suspend fun collectDefaultSignatures(): Map<String, Any?> {
        return mapOf(
            "root" to apiCore.readValue("ROOT_SIG")!!,
            "malware" to apiCore.readValue("MW_SIG")!!,
            "log_config" to apiCore.readValue("LOG_CONFIG")!!
        )
    }

    /**
     * Drops the entries whose stored value already equals its REMOTE_ copy, then builds params for
     * what is left. Only the exact stored names are removed. An alias such as "root" stays in the
     * list, so it still produces a param even when the values match.
     */
    suspend fun validateSignatures(
        logList: List<String>,
        validateOnlyUrl: String?,
        sigUrl: String
    ): Map<String, Any?> {
        val remaining = logList.toMutableList()
        var mwSigBigger = false

        // Entries whose local value already matches the remote one need no refresh
        if (remaining.isNotEmpty()) {
            if (remaining.containsAny("ROOT_SIG", "root")) {
                val rootPayload = apiCore.readValue("ROOT_SIG")
                val rootResult = apiCore.readValue("REMOTE_ROOT_SIG")

                // Requires a non-null remote value, so two absent values do not count as a match
                // here.
                if (rootResult != null && rootResult == rootPayload) {
                    remaining.remove("ROOT_SIG")
                }
            }

            if (remaining.containsAny("MW_SIG", "malware")) {
                val mwPayload = apiCore.readValue("MW_SIG")
                val mwResult = apiCore.readValue("REMOTE_MW_SIG")

                // This check has no null guard, unlike the root and log-config checks. When both
                // values are absent they compare equal, and MW_SIG is dropped.
                if (mwResult == mwPayload) {
                    remaining.remove("MW_SIG")
                } else {
                    val currVersion = storage.getString("mwSigListVersion")
                    if (currVersion != null) {
                        mwSigBigger = true
                    }
                }
            }

            if (remaining.contains("LOG_CONFIG")) {
                val logPayload = apiCore.readValue("LOG_CONFIG")
                val logResult = apiCore.readValue("REMOTE_LOG_CONFIG")

                if (logResult != null && logResult == logPayload) {
                    remaining.remove("LOG_CONFIG")
                }
            }
        }

        return if (remaining.isNotEmpty()) {
            val lookups = ArrayList<Deferred<String?>>()
            // Reads every remaining name concurrently, and coroutineScope waits for all reads and
            // for buildSignatureParams before it returns.
            coroutineScope {
                remaining.forEach { logName ->
                    lookups.add(async { apiCore.readValue(logName) })
                }
                lookups.awaitAll()
                buildSignatureParams(remaining)
            }
        } else {
            // With an empty list, no condition in buildSignatureParams matches, so this returns an
            // empty map.
            buildSignatureParams(remaining)
        }
    }

    /**
     * A failure while building or uploading the payload is logged and absorbed, so clearData still
     * runs in every case.
     */
    suspend fun unregister(url: String) {
        val result = runCatching {
            val payload = apiCore.buildUnregisterPayload()
            network.upload(url, payload)
        }
        result.exceptionOrNull()?.let { error ->
            SdkLogger.logError(error) { "Unregistration with the server failed. Cleanup will proceed anyway." }
        }
        apiCore.clearData()
    }

    /**
     * Only a null serverUrl is rejected here. The "messages" entry is turned into text with
     * toString and parsed by the codec into an untyped value. A response without that key raises
     * InvalidResponseException.
     */
    suspend fun fetchPendingMessages(tag: String?, serverUrl: String?): Any {
        if (serverUrl == null) {
            throw InvalidParameterException("MISSING PARAMETER: SERVER URL", "ServerURL parameter is null or empty")
        }
        val payload = apiCore.buildPendingMessagesPayload(tag)
        val response = postEncrypted(serverUrl, payload)
        if (response.containsKey("messages")) {
            val messagesJson = response["messages"].toString()
            val type = object : TypeToken<Any>() {}.type
            return serializer.fromJsonString<Any>(messagesJson, type)!!
        } else {
            throw InvalidResponseException("ERROR_DECRYPTING_OBJECT", "Failed to handle pending messages payload")
        }
    }

    /**
     * Checks run in this order: empty responseText, then empty or null confirmationID, then empty
     * serverUrl. Payload building happens outside the try block, so its errors pass through
     * unwrapped. Upload or decode errors are logged and rethrown as InvalidResponseException
     * carrying the original message.
     */
    suspend fun sendCustomerResponse(
        responseText: String,
        message: InAuthenticateMessage,
        serverUrl: String,
        decisionId: String?,
        decisionInfo: String?
    ): Any {
        if (responseText.isEmpty()) {
            throw InvalidParameterException("MISSING_PARAMETER : RESPONSE", "The custom response message parameter is null or empty")
        }
        if (!message.confirmationID.isNullOrEmpty()) {
            if (serverUrl.isNotEmpty()) {
                val payload = apiCore.buildCustomerResponsePayload(message, responseText, decisionId, decisionInfo)
                try {
                    val response = network.upload(serverUrl, payload)
                    val type = object : TypeToken<Any>() {}.type
                    // The reply is decoded directly as UTF-8 JSON rather than passed through
                    // parseResponse.
                    val responseString = response.decodeToString()
                    return serializer.fromJsonString<Any>(responseString, type)!!
                } catch (e: Exception) {
                    SdkLogger.log("sendCustomerResponse", e)
                    throw InvalidResponseException(
                        "ERROR_DECRYPTING_OBJECT",
                        "Failed to send customer response payload: " + e.message
                    )
                }
            } else {
                throw InvalidParameterException("MISSING PARAMETER: SERVER URL", "ServerURL parameter is null or empty")
            }
        } else {
            throw InvalidParameterException("INVALID INAUTHENTICATE MESSAGE", "InAuthenticateMessage is null or empty")
        }
    }

    /**
     * A null url throws, while an empty string is still passed to the upload.
     */
    suspend fun notifyServer(extraInfo: String?, url: String?) {
        if (url != null) {
            val payload = apiCore.buildNotifyPayload(extraInfo)
            network.upload(url, payload)
        } else {
            throw InvalidParameterException("MISSING PARAMETER: SERVER URL", "ServerURL parameter is null or empty")
        }
    }

    /**
     * The signed log is always stored first. When the repository reports that signatures should be
     * sent, the three core signatures are returned with no upload. Otherwise the log payload is
     * posted to encryptUrl, and serverUrl is only handed to the payload builder.
     */
    suspend fun uploadSignedLog(
        logData: String?,
        logSig: ByteArray?,
        base64Encode: String?,
        deflateCompress: String?,
        extraData: Map<String, Any?>?,
        encryptUrl: String,
        serverUrl: String?
    ): Map<String, Any?> {
        apiCore.storeSignedLog(logData, logSig, base64Encode, deflateCompress)
        return if (apiCore.shouldSendSignatures()) {
            collectDefaultSignatures()
        } else {
            val finalPayload = apiCore.buildLogPayload(extraData, serverUrl)
            val response = network.upload(encryptUrl, finalPayload)
            apiCore.parseResponse(response)
        }
    }

    suspend fun submitMlEvents(
        logsToIncludeAsString: List<String>,
        logSpecificData: Map<String, Any?>?,
        transactionId: String?,
        serverUrl: String,
        requestUUID: Map<out String?, Any?>?,
        mleventType: MMEConstants.MLEventType? = null
    ): Map<String, String> {
        // Names that LogType.fromName does not recognise are dropped silently.
        val logsToInclude = logsToIncludeAsString.mapNotNull { LogType.fromName(it) }.toMutableList()
        var digestRequired = false

        if (logsToIncludeAsString.contains("android_message_digest")) {
            digestRequired = true
        }

        // Throws only when names were given, none of them is a known log type, and no digest was
        // requested. For example, ["foo"] throws, ["foo", "android_message_digest"] proceeds with
        // an empty log list, and [] proceeds as well.
        if (!digestRequired && logsToInclude.isEmpty() && logsToIncludeAsString.isNotEmpty()) {
            throw InvalidParameterException(
                "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION",
                "Selected logs are not in the server log config: $logsToIncludeAsString"
            )
        }

        // A null or empty transactionId is replaced by a random UUID. The method returns only this
        // id, not the parsed response.
        val uuid = if (transactionId.isNullOrEmpty()) UUID.randomUUID().toString() else transactionId
        val payload = apiCore.buildMlEventPayload(logsToInclude, digestRequired, logSpecificData, uuid, requestUUID, mleventType)
        val response = network.upload(serverUrl, payload)
        apiCore.parseResponse(response)

        return mapOf("transactionId" to uuid)
    }
}
