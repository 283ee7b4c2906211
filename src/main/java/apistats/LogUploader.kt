/*
 * Turns each request to the service into a list of application objects, adds device metadata,
 * serializes the result to JSON and gzips it. It also unwraps the service's encrypted replies. The
 * byte-returning send methods build their objects and hand them to sendInternal, which calls
 * buildMetadata, serializes [metadata, objects] and compresses it. decodeResponse goes the other
 * way: it parses the JSON envelope, takes the AES key from a stored broadcast secret or a
 * keystore-unwrapped key, decrypts and optionally gunzips the body, and calls verifyResponse
 * before parsing a Response. verifyResponse and checkReplay share EncryptedPrefs state: the replay
 * settings and the list of seen message IDs, which checkReplay rewrites after each accepted
 * non-broadcast reply.
 */
package apistats

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

import com.google.gson.reflect.TypeToken

import com.belnevio.InMobileException
import com.belnevio.InMobileFailedException
import com.belnevio.InvalidResponseException
import com.belnevio.MLScoringLog
import com.belnevio.MMEUtilities
import com.belnevio.sse.models.AndroidMessageDigest
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.AntiReplay
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.ModelVersion
import com.belnevio.sse.models.NameValuePair
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.RiskModelRequestPayload
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.DeltaAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticatePendingMessageAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateUniqueID
import com.belnevio.sse.models.appobjectdata.RegistrationAppObjData
import com.belnevio.sse.models.appobjectdata.SigFileAppObjData
import com.belnevio.sse.models.appobjects.AFATokenApplicationObject
import com.belnevio.sse.models.appobjects.AmdApplicationObject
import com.belnevio.sse.models.appobjects.ApplicationObject
import com.belnevio.sse.models.appobjects.CustomApplicationObject
import com.belnevio.sse.models.appobjects.LogsApplicationObject

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

import kotlin.experimental.and
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import app.crypto.DataIdentifier
import app.crypto.EncryptedPrefs
import app.crypto.EntitlementFeature
import app.crypto.EntitlementStore
import app.crypto.JsonCodec
import app.crypto.KeyStoreCrypto
import app.crypto.EmulatorDetector
import app.crypto.RomDetector
import app.crypto.StorageSection
import app.crypto.getBytes2
import app.crypto.getString2
import app.crypto.putRaw
import app.crypto.b64d
import app.crypto.b64e
import app.crypto.sha256
import app.crypto.toHex

/**
 * Builds the application objects sent to the service and decodes and verifies
 * its encrypted responses.
 */
internal class LogUploader(
    private val context: Context,
    private val crypto: KeyStoreCrypto,
    private val serializer: JsonCodec,
    private val storage: EncryptedPrefs,
    private val dataManager: DataProviderRegistry,
    private val entitlementsService: EntitlementStore,
    private val stateManager: SessionManager
) {

    /**
     * Decodes one reply from the service into a Response. A failure whose exception is not an
     * InMobileException, from JSON parsing, Base64, the cipher or an array index, is rethrown as
     * InvalidResponseException with code INVALID_OPAQUE_OBJECT. Library exceptions raised on the
     * way pass through unchanged.
     */
    @Throws(
        InMobileFailedException::class,
        InvalidResponseException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decodeResponse(opaqueObject: ByteArray): Response {

        // The bytes are decoded with the platform default charset. The same text serves both as
        // the substring probe below and as the JSON that is parsed.
        val msg = String(opaqueObject)

        // This stays null unless a stored broadcast secret is found. Null then selects the wrapped
        // per-message key instead.
        var validationKey: ByteArray? = null

        // A cheap pre-check. A body without an encryptedBody field is rejected before any parsing,
        // and its text is quoted in the error message.
        if (!msg.contains("encryptedBody")) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Invalid response from the server - $msg"
            )
        }
        try {
            // The envelope carries a header (Base64 data, digest, gzip flag), the Base64
            // encryptedBody and an integrity block holding the signature.
            val payload: Payload = serializer.fromJsonString(msg, Payload::class.java)

            // The header's data field is Base64 text whose decoded bytes are themselves JSON: the
            // HeaderData with the crypto and anti-replay fields.
            val b64Header = payload.header.data.b64d()

            val b64HeaderValue = String(b64Header)

            val headerData: HeaderData =
                serializer.fromJsonString(b64HeaderValue, HeaderData::class.java)

            // A broadcast message names a stored secret by broadcastKey. The stored value is
            // Base64 text of the raw key, which is why it is converted to a String and decoded
            // again.
            if (headerData.headerDataCrypto.broadcastMessage && (headerData.headerDataCrypto.broadcastKey != null)) {
                val sharedSecretKey = storage.getBytes2(
                    StorageSection.PRIMARY,
                    headerData.headerDataCrypto.broadcastKey
                )

                // If the named secret is not stored, the code falls through to the wrapped key
                // instead of failing.
                if (sharedSecretKey != null) {
                    validationKey = String(sharedSecretKey).b64d()
                }
            }

            if (validationKey == null) {
                // Without a broadcast secret, the reply must carry a symmetric key wrapped for
                // this device. crypto.decryptWithKey unwraps it.
                if (headerData.headerDataCrypto.wrappedSymEnckey == null) {
                    throw InvalidResponseException(
                        "INVALID_OPAQUE_OBJECT",
                        "Failed to validate response payload due to missing keys"
                    )
                }
                validationKey =
                    crypto.decryptWithKey(headerData.headerDataCrypto.wrappedSymEnckey.b64d())
            }

            // The key length follows the decoded bytes, so 16, 24 or 32 bytes select AES-128, -192
            // or -256. Any other length fails in the cipher, and the catch below reports it as
            // INVALID_OPAQUE_OBJECT.
            val key = SecretKeySpec(validationKey, 0, validationKey.size, "AES")
            val ivBytes = headerData.headerDataCrypto.iv.b64d()
            val encryptedBodyBytes = payload.encryptedBody.b64d()
            // The body is decrypted with the IV taken from the cleartext header.
            val plainBodyBytes = crypto.decryptAesGcm(key, ivBytes, encryptedBodyBytes)

            // The gzip flag comes from the cleartext header, not from the decrypted body.
            val isGzip = payload.header.gzip
            val unencryptedData = if (isGzip) {
                decompressGzip(plainBodyBytes)
            } else {
                plainBodyBytes
            }

            // Records whether the server used gzip, as the text true or false, in the secondary
            // section.
            storage.putRaw(StorageSection.SECONDARY, "gzipSupport", isGzip.toString())

            // Verification runs on the decompressed bytes, because bodyMd is compared with the
            // digest of the plaintext. The session's server public key is the one that checks the
            // signature.
            verifyResponse(
                stateManager.session().serverPublicKey(),
                unencryptedData,
                headerData,
                payload
            )

            // A reply is parsed into a Response only after every check in verifyResponse has
            // passed.
            return serializer.fromJsonString(
                String(unencryptedData),
                Response::class.java
            )
        } catch (e: Exception) {
            // Everything that is not a library exception is wrapped. When the exception has no
            // message, toString supplies the text.
            if (e !is InMobileException) {
                throw InvalidResponseException(
                    "INVALID_OPAQUE_OBJECT",
                    "An unexpected error has occurred: " + (e.message ?: e.toString())
                )
            }
            throw e
        }
    }

    /**
     * Inflates a gzip stream in 1 KB chunks. Any failure, including a truncated or non-gzip body,
     * is logged and becomes InMobileFailedException with code INVALID_OPAQUE_OBJECT.
     */
    @Throws(InMobileFailedException::class)
    private fun decompressGzip(compressed: ByteArray): ByteArray {
        try {
            ByteArrayOutputStream().use { bos ->
                GZIPInputStream(ByteArrayInputStream(compressed)).use { gis ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream. Each other result is written as the number
                    // of bytes actually read.
                    while (gis.read(buffer).also { len = it } != -1) {
                        bos.write(buffer, 0, len)
                    }
                }
                // The return runs after the inner use block has closed the gzip stream.
                // toByteArray still works on the outer stream inside its own use block.
                return bos.toByteArray()
            }
        } catch (e: Exception) {
            Logger.error("GZIP_DECOMPRESS_ERROR", e)
            throw InMobileFailedException(
                "INVALID_OPAQUE_OBJECT",
                "Failed to decompress payload"
            )
        }
    }

    /**
     * Checks a decrypted reply in this order, and any failure throws InvalidResponseException.
     * First comes the replay check, only when it is enabled and the message is not a broadcast.
     * Then the signature over the header digest text. Then the digest must equal Base64(SHA-256)
     * of the decoded header data, and bodyMd must equal Base64(SHA-256) of the body. Although the
     * parameter is named encryptedBody, decodeResponse passes the decompressed plaintext, and
     * signatureDigest receives the server public key.
     */
    private fun verifyResponse(
        signatureDigest: ByteArray,
        encryptedBody: ByteArray, hData: HeaderData, payload: Payload
    ) {
        // The signature covers the UTF-8 bytes of the Base64 digest string exactly as sent, not
        // the raw hash bytes.
        val b64DigestValue = payload.header.digest.toByteArray(Charsets.UTF_8)
        val b64Signature = payload.integrity.signature.b64d()

        val replayDetectionStatus = storage.getString2(
            StorageSection.PRIMARY,
            "replayDetectionStatus"
        )
        // A missing or blank setting counts as enable. Any other stored value except exactly
        // enable turns replay detection off.
        val enableReplayDetection =
            (if (replayDetectionStatus.isNullOrBlank()) "enable" else replayDetectionStatus) == "enable"
        // Broadcast messages are never replay-checked, so their IDs never enter the stored message
        // ID list.
        if (enableReplayDetection && (!hData.headerDataCrypto.broadcastMessage))
            checkReplay(hData.headerDataAntiReplay)

        if (!crypto.verifySignature(signatureDigest, b64DigestValue, b64Signature))
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Failed to validate response payload signature"
            )

        // This ties the signed digest to the header that was actually parsed. Without it, a valid
        // signature could accompany a different header.
        if (payload.header.digest != payload.header.data.b64d().sha256().b64e()) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Failed to validate response digest"
            )
        }

        // This binds the body to the signed header through bodyMd. Both digest mismatches report
        // the same message.
        if (hData.headerDataCrypto.bodyMd != encryptedBody.sha256().b64e()) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Failed to validate response digest"
            )
        }
    }

    /**
     * Builds the request metadata from the collected device identifiers, the emulator
     * check and the build properties.
     */
    private suspend fun buildMetadata(
        riskFactor: String?,
        disabledLogs: DisabledLogs?,
        logList: List<String>?
    ): Metadata = coroutineScope {
        // All six identifiers are resolved in one call. Those that resolve to null are dropped
        // from the identifiers array below.
        val data = dataManager.resolveAll(
            listOf(
                DeviceDataFields.IdentifierFields.idAndroidId,
                DeviceDataFields.IdentifierFields.idAnomaly,
                DeviceDataFields.IdentifierFields.idAdvertising,
                DeviceDataFields.IdentifierFields.idDrm,
                DeviceDataFields.IdentifierFields.idGsf,
                DeviceDataFields.IdentifierFields.idResilient
            )
        )
        // Emulator detection starts concurrently with the session lookup. Both fields await the
        // same Deferred, so detection runs once.
        val emulatorData = async { EmulatorDetector.detectEmulator(context) }
        val deviceGuid = stateManager.session().deviceGuid()
        val sdkVersion = versionName
        val emulatorScore = emulatorData.await().emulatorScore
        val emulatorName = emulatorData.await().emulatorType?.name

        // Entries whose value is null are filtered out, so the array holds between zero and six
        // pairs.
        val identifiers = arrayOf(
            NameValuePair("androidID", data.get(DeviceDataFields.IdentifierFields.idAndroidId) as String?),
            NameValuePair("", data.get(DeviceDataFields.IdentifierFields.idAdvertising) as String?),
            NameValuePair("", data.get(DeviceDataFields.IdentifierFields.idGsf) as String?),
            NameValuePair("anomaly_id_1", data.get(DeviceDataFields.IdentifierFields.idAnomaly) as String?),
            NameValuePair("device_id_1", data.get(DeviceDataFields.IdentifierFields.idDrm) as String?),
            NameValuePair("resilientID", data.get(DeviceDataFields.IdentifierFields.idResilient) as String?)
        ).filter { it.value != null }.toTypedArray()

        // Build values are read directly. SUPPORTED_ABIS[0] is the device's most preferred ABI.
        val deviceInfo = arrayOf(
            NameValuePair("api_level", Build.VERSION.SDK_INT.toString()),
            NameValuePair("manufacturer", Build.MANUFACTURER),
            NameValuePair("", RomDetector.detectRom(context)),
            NameValuePair("model", Build.MODEL),
            NameValuePair("device_type", Build.ID),
            NameValuePair("architecture", Build.SUPPORTED_ABIS[0])
        )

        // API usage counters read from storage are attached as their own section of the metadata.
        val apiStats = ApiStatsCollector.buildNameValuePairs(storage)

        // The arguments are positional and must match the Metadata constructor's order.
        // riskFactor, disabledLogs and logList are passed through from the caller.
        Metadata(
            deviceGuid,
            "ARXAN",
            emulatorScore,
            emulatorName,
            sdkVersion,
            null,
            identifiers,
            deviceInfo,
            riskFactor,
            disabledLogs,
            logList,
            apiStats
        )
    }

    /**
     * Assembles the metadata and the application objects into a compressed request body.
     */
    private suspend fun sendInternal(
        payload: IApplicationObject? = null,
        messages: List<IApplicationObject>? = null,
        riskFactor: String? = null,
        disabledLogs: DisabledLogs? = null,
        logs: List<String>? = null
    ): ByteArray = coroutineScope {
        // payload comes first, then messages in their given order. If both are null, the list is
        // empty but still sent along with the metadata.
        val applicationObjects = mutableListOf<IApplicationObject>()
        payload?.let { applicationObjects.add(it) }
        messages?.let { applicationObjects.addAll(it) }
        val metadata = buildMetadata(riskFactor, disabledLogs, logs)
        // The body is a two-element JSON array, [metadata, objects]. It is encoded as UTF-8 by
        // Kotlin's toByteArray default and then gzipped.
        gzipCompress(serializer.toJsonString(listOf(metadata, applicationObjects)).toByteArray())
    }

    /** The request for the risk models whose stored version differs from the server's; null when all are current. */
    fun getApplicationObject(): ApplicationObject? = createModelVersionObject()

    /**
     * Reads the stored map of model versions and requests every model whose version differs from
     * its remoteVersion. For example, entries with version 2 and remote 3, and with 5 and 5, yield
     * a request naming only the first entry's id. A missing key, or JSON that parses to null,
     * gives an empty map and so null.
     */
    private fun createModelVersionObject(): ApplicationObject? {

        val data = storage.getString("modelVersion")

        val map: Map<String, ModelVersion> = if (data != null) {
            val type = object : TypeToken<Map<String, ModelVersion>>() {}.type
            serializer.fromJsonString(data, type) ?: LinkedHashMap()
        } else {
            LinkedHashMap()
        }

        val updated = map.values.filter { value -> value.version != value.remoteVersion }

        // The ids come from each value's own id field, not from the map keys.
        val ids = updated.map { value -> value.id }

        return if (ids.isNotEmpty()) {
            ApplicationObject(
                "mobile_risk_model_request",
                RiskModelRequestPayload("model", ids)
            )
        } else null
    }

    /**
     * Compresses the whole array in one write. The gzip stream must be closed by use before
     * toByteArray, so the output includes the gzip trailer.
     */
    @Throws(InMobileFailedException::class)
    private fun gzipCompress(str: ByteArray): ByteArray {
        try {
            ByteArrayOutputStream().use { obj ->
                GZIPOutputStream(obj).use { gzip ->
                    gzip.write(str, 0, str.size)
                }
                return obj.toByteArray()
            }
        } catch (e: Exception) {
            Logger.error("GZIP_COMPRESS_ERROR", e)
            throw InMobileFailedException(
                "ERROR_GENERATING_OBJECT",
                "Failed to compress payload"
            )
        }
    }

    /**
     * Returns a 16 character string drawn from letters and digits.
     */
    private fun randomAlphanumeric(): String {
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return bytes.indices.map {
            chars[(bytes[it] and (chars.size - 1).toByte()).toInt()]
        }.joinToString("")
    }

    /**
     * Sends one request_delta object per entry, and all of them share ubid and releaseTag.
     * LOG_CONFIG maps to log_config, root to root and malware to MalwareSigfile. Unrecognized
     * entries are not dropped; they still produce an object.
     */
    suspend fun sendDeltaRequests(
        deltaDataTypes: List<String>,
        ubid: String?,
        releaseTag: String?
    ): ByteArray {
        val deltaApps: MutableList<ApplicationObject> = mutableListOf()

        deltaDataTypes.forEach {
            val deltaType = when (it) {

                "LOG_CONFIG" -> "log_config"

                "root" -> "root"

                "" -> "root"

                "malware" -> "MalwareSigfile"

                "" -> "MalwareSigfile"

                else -> ""
            }

            val deltaAppData: DeltaAppObjData =
                DeltaAppObjData(deltaType, ubid, releaseTag)

            val deltaApp: ApplicationObject =
                ApplicationObject(
                    "request_delta",
                    deltaAppData
                )
            deltaApps.add(deltaApp)
        }

        return sendInternal(messages = deltaApps)
    }

    /**
     * Maps each SDK name to a sig-file request type, and filterNotNull drops unknown names, unlike
     * sendDeltaRequests. releaseTag is attached only when sdks has exactly one element, counting
     * dropped names. For example, ["root","model"] has two names, so no tag is sent, and it yields
     * one root request.
     */
    suspend fun sendSigFileRequests(
        sdks: List<String>,
        releaseTag: String?
    ): ByteArray {
        val requestTypes = sdks.map {
            when (it) {
                "LOG_CONFIG" -> "log_config"
                "root" -> "root"
                "" -> "root"
                "malware" -> "malware"
                "" -> "malware"
                else -> null
            }
        }.filterNotNull()

        val requests = requestTypes.map {
            ApplicationObject(
                "request",
                SigFileAppObjData(it, if (sdks.size == 1) releaseTag else null)
            )
        }.toMutableList()

        // model is not a sig-file type. Instead it appends the model version request, and only
        // when some model is out of date.
        if (sdks.contains("model")) {
            val modelVersionObject = createModelVersionObject()
            if (modelVersionObject != null) {
                requests.add(modelVersionObject)
            }
        }

        return sendInternal(messages = requests)
    }

    /**
     * Collects logs without sending anything. The LogType values resolve to data identifiers, and
     * the registry returns the collected results as a map keyed by String.
     */
    suspend fun sendAsyncRequests(asyncJobNames: List<LogType>): Map<String, Any?> {
        val identifiers = DataIdentifier.resolve(asyncJobNames)
        return coroutineScope { dataManager.collectLogs(identifiers) }
    }

    /**
     * Builds a log upload with objects in this order: the AFA token if resolved, a custom_event if
     * eventParams is given, the logs object, and then the message digest when hasRequestNonce is
     * true. The nonce goes both into the logs object and into the metadata riskFactor. The
     * metadata log list names each requested LogType in order, plus android_message_digest.
     */
    suspend fun sendWithScoringLog(
        incomingTypes: List<LogType>,
        hasRequestNonce: Boolean,
        eventParams: Map<String, String>?,
        nonce: String?,
        disabledLogs: DisabledLogs?,
        mlScoringLog: MLScoringLog?
    ): ByteArray {
        val applicationObjs: MutableList<IApplicationObject> = mutableListOf()

        val data = dataManager.resolveAll(
            listOf(
                DeviceDataFields.IdentifierFields.idAfaToken,
                DeviceDataFields.IdentifierFields.idGsf
            )
        )
        var messageDigest: Deferred<IApplicationObject>? = null
        // startTime feeds duration, the seconds spent collecting, reported as a float. For
        // example, 2500 ms gives 2.5.
        val startTime = System.currentTimeMillis()

        // The message digest is computed in the background while the logs are collected
        if (hasRequestNonce) {
            coroutineScope {
                messageDigest = async { createMessageDigestObject() }
            }
        }

        val afaToken = data.get(DeviceDataFields.IdentifierFields.idAfaToken) as String?
        if (afaToken != null) {
            applicationObjs.add(AFATokenApplicationObject.create(afaToken))
        }

        // sendAsyncRequests only collects. Its map becomes the logs field of the
        // LogsApplicationObject below.
        val logs = sendAsyncRequests(incomingTypes)
        val formattedDate = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
        val duration = (System.currentTimeMillis() - startTime) / 1000.0f

        if (eventParams != null) {
            val metadataItem = CustomApplicationObject(
                "custom_event",
                CustomLogAppObjData(
                    null,
                    formattedDate,
                    eventParams
                )
            )
            applicationObjs.add(metadataItem)
        }

        val gsfId = data.get(DeviceDataFields.IdentifierFields.idGsf) as String?
        applicationObjs.add(
            LogsApplicationObject(
                null,
                logs,
                null,
                null,
                nonce,
                formattedDate,
                versionName,
                gsfId,
                duration
            )
        )

        // Holds the requested log names, in the order of incomingTypes.
        val metadataTypes = incomingTypes.map { it.logName }.toMutableList()

        if (hasRequestNonce) {
            metadataTypes.add("android_message_digest")
            // messageDigest is assigned whenever hasRequestNonce is true, so the !! cannot fail
            // here, because both branches test the same flag.
            applicationObjs.add(messageDigest!!.await())
        }

        return sendInternal(
            messages = applicationObjs,
            riskFactor = nonce,
            disabledLogs = disabledLogs,
            logs = metadataTypes
        )
    }

    /**
     * Sends a single unregister object that has no data, together with the usual metadata.
     */
    suspend fun sendUnregister(): ByteArray {
        val appObj: ApplicationObject =
            ApplicationObject("unregister")
        return sendInternal(payload = appObj)
    }

    /**
     * Builds the registration request. Base64 of the encoded keystore public key fills two fields,
     * alongside the session's application ID, the SDK version, the GSF ID and the non-null
     * identifiers. Objects are ordered: the AFA token, a custom_event carrying tokenHeaders,
     * registration_request, and then inauthenticate_enrollment only if that entitlement is
     * enabled. When authorization is null, the enrollment uses the literal deviceToken.
     */
    suspend fun sendRegistration(
        tokenHeaders: Map<String, String>?,
        authorization: String?
    ): ByteArray = coroutineScope {
        val applicationObjs: MutableList<IApplicationObject> = ArrayList()

        val data = dataManager.resolveAll(
            listOf(
                DeviceDataFields.IdentifierFields.idAfaToken,
                DeviceDataFields.IdentifierFields.idAndroidId,
                DeviceDataFields.IdentifierFields.idAdvertising,
                DeviceDataFields.IdentifierFields.idAnomaly,
                DeviceDataFields.IdentifierFields.idGsf,
                DeviceDataFields.IdentifierFields.idResilient
            )
        )
        // The public key fetch runs concurrently with the session lookup.
        val clientPubKey = async { crypto.getPublicKey2() }
        val applicationId = stateManager.session().applicationId()

        val publicKey = clientPubKey.await().encoded.b64e()
        val sdkVersion = versionName
        val gsfId = data.get(DeviceDataFields.IdentifierFields.idGsf) as String?

        val identifiers = arrayOf(
            NameValuePair("androidID", data.get(DeviceDataFields.IdentifierFields.idAndroidId) as String?),
            NameValuePair("", data.get(DeviceDataFields.IdentifierFields.idAdvertising) as String?),
            NameValuePair("", data.get(DeviceDataFields.IdentifierFields.idGsf) as String?),
            NameValuePair("anomaly_id_1", data.get(DeviceDataFields.IdentifierFields.idAnomaly) as String?),
            NameValuePair("resilientID", data.get(DeviceDataFields.IdentifierFields.idResilient) as String?)
        ).filter { it.value != null }.toTypedArray()

        // The arguments are positional. The two publicKey slots and the three true flags must stay
        // aligned with RegistrationAppObjData's parameter order.
        val registration = RegistrationAppObjData(
            null,
            publicKey,
            publicKey,
            applicationId,
            null,
            true,
            true,
            sdkVersion,
            null,
            gsfId,
            null,
            true,
            identifiers
        )
        val registrationObject = ApplicationObject("registration_request", registration)

        val afaToken = data.get(DeviceDataFields.IdentifierFields.idAfaToken) as String?
        if (afaToken != null) {
            applicationObjs.add(AFATokenApplicationObject.create(afaToken))
        }

        if (tokenHeaders != null) {
            val formattedDate = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
            applicationObjs.add(
                CustomApplicationObject(
                    "custom_event",
                    CustomLogAppObjData(null, formattedDate, tokenHeaders)
                )
            )
        }

        applicationObjs.add(registrationObject)

        if (entitlementsService.isEnabled(EntitlementFeature.IN_AUTHENTICATE)) {
            val inAuthAppData = InAuthenticateAppObjData(null, authorization ?: "deviceToken")
            applicationObjs.add(ApplicationObject("inauthenticate_enrollment", inAuthAppData))
        }

        sendInternal(messages = applicationObjs)
    }

    /**
     * Describes this app to the server: the package name, the version code as decimal text, and
     * the SHA-256 of the installed APK file rendered by toHex. A missing or empty version code
     * aborts with InMobileFailedException. A failure to locate or read the APK only leaves the
     * digest list empty, and a sourceDir that does not exist yields one empty entry.
     */
    private fun createMessageDigestObject(): IApplicationObject {

        val appPackageName = context.packageName
        val versionCode: String? = try {
            val packageInfo =
                if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getPackageInfo(
                        appPackageName,
                        PackageManager.PackageInfoFlags.of(0L)
                    )
                } else {
                    context.packageManager.getPackageInfo(appPackageName, 0)
                }
            // PackageInfoCompat returns the long version code, which combines versionCodeMajor and
            // versionCode on every API level.
            PackageInfoCompat.getLongVersionCode(packageInfo).toString()
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            null
        }
        if (versionCode.isNullOrEmpty()) {
            throw InMobileFailedException(
                "ERROR_GENERATING_OBJECT",
                "Failed to generate message digest, version code invalid"
            )
        }

        val irlSourceDir: String? = try {
            context.applicationInfo.sourceDir
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            null
        }

        var digestLine: String? = null
        if (irlSourceDir != null) {
            try {
                val srcFile = File(irlSourceDir)
                digestLine = if (srcFile.exists()) {
                    // Hashes the full file contents read as a single array.
                    srcFile.readBytes().sha256().toHex()
                } else {
                    ""
                }
            } catch (ex: PackageManager.NameNotFoundException) {
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
        // A null digestLine, from a missing sourceDir or a read failure, becomes an empty list
        // rather than a list holding null.
        val digestList: List<String> = digestLine?.let { listOf(it) } ?: emptyList()

        val hashObject: AndroidMessageDigest =
            AndroidMessageDigest(appPackageName, versionCode, digestList)
        val digestObject =
            AndroidMessageDigestContainer(listOf(hashObject))
        return AmdApplicationObject(
            "android_message_digest",
            digestObject
        )
    }

    /**
     * Asks for pending InAuthenticate messages. A non-null key is wrapped as the uniqueId;
     * otherwise the object keeps its defaults. The data object itself is the payload, with no
     * ApplicationObject wrapper.
     */
    suspend fun sendPendingMessage(key: String?): ByteArray {
        val transaction: InAuthenticatePendingMessageAppObjData

        if (key != null) {
            transaction =
                InAuthenticatePendingMessageAppObjData(
                    uniqueId = InAuthenticateUniqueID(key)
                )
        } else {
            transaction = InAuthenticatePendingMessageAppObjData()
        }

        return sendInternal(payload = transaction)
    }

    /**
     * Updates the enrollment with the device token. When the token is null, it substitutes the
     * literal deviceToken, the same fallback sendRegistration uses.
     */
    suspend fun sendUpdateInAuthenticate(deviceToken: String?): ByteArray {

        val installationId = deviceToken ?: "deviceToken"

        val inAuthAppData: InAuthenticateAppObjData = InAuthenticateAppObjData(
            null, installationId
        )

        return sendInternal(
            payload = ApplicationObject(
                "update_inauthenticate_enrollment",
                inAuthAppData
            )
        )
    }

    /**
     * The constructor's positional order puts key before publicKey, the reverse of this method's
     * parameter order.
     */
    suspend fun sendAcknowledgeInAuthenticate(
        phoneNumber: String?, sid: String?,
        publicKey: String?, key: String?,
    ): ByteArray {
        val inAuthAppData: InAuthenticateAppObjData =
            InAuthenticateAppObjData(
                null,
                null,
                phoneNumber,
                sid,
                key,
                publicKey
            )

        return sendInternal(
            payload = ApplicationObject(
                "acknowledge_inauthenticate_message",
                inAuthAppData
            )
        )
    }

    /** The customer's answer to the InAuthenticate message [confirmationId]. */
    suspend fun sendCustomerResponse(
        confirmationId: String?, responseText: String,
        decisionId: String?, decisionInfo: String?,
    ): ByteArray = sendInternal(
        payload = ApplicationObject(
            "inauthenticate_customer_response",
            mapOf("confirmationID" to confirmationId, "response" to responseText,
                "decisionId" to decisionId, "decisionInfo" to decisionInfo)
        )
    )

    /**
     * Rejects a reply if its messageId, of the form version.id, has a negative version, if its
     * time is at least the threshold old, or if its id is already stored. Otherwise it appends the
     * id and timestamp to the stored list. The threshold is replayDetectionThreshold in
     * milliseconds, defaulting to 43200000. With the default, a reply stamped 13 hours ago is
     * expired, while one stamped 1 hour ago with a new id is accepted and recorded.
     */
    private fun checkReplay(replay: HeaderDataAntiReplay) {
        // A messageId without a dot makes messageIdParts[1] throw below, and a non-numeric version
        // throws NumberFormatException. decodeResponse wraps either one as INVALID_OPAQUE_OBJECT.
        val messageIdParts = replay.messageId.split(".")
        val messageVersion = messageIdParts[0].toInt()
        if (messageVersion < 0) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Replay detection message version outdated"
            )
        }
        // The setting is parsed with toInt, so it must fit an Int. Non-numeric text throws, and
        // the reply is rejected through decodeResponse's catch.
        val includedTimeHeaderSetting: String? = storage.getString2(
            StorageSection.PRIMARY,
            "replayDetectionThreshold"
        )
        // 12 hours in milliseconds unless configured
        val includedTimeHeader: Long =
            (includedTimeHeaderSetting?.toInt() ?: 43200000).toLong()

        val jsonMessageTimestamp =
            MMEUtilities.getEpochFromDateTime(replay.time)
        // An age exactly equal to the threshold counts as expired. A timestamp in the future gives
        // a negative age and passes.
        if (System.currentTimeMillis() - jsonMessageTimestamp >= includedTimeHeader) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Replay detection message expired"
            )
        }

        // The list is stored as JSON of an ArrayDeque. It is oldest first, because new entries are
        // appended at the end.
        val type = object : TypeToken<ArrayDeque<AntiReplay>>() {}.type

        val savedJson = storage.getString2(
            StorageSection.PRIMARY,
            "replayDetectionList"
        )
        // Missing JSON, or JSON that parses to null, gives an empty list, so the duplicate check
        // then finds nothing.
        val savedReplayIds: Collection<AntiReplay> =
            if (savedJson != null) {
                serializer.fromJsonString<ArrayDeque<AntiReplay>>(savedJson, type)
                    ?: emptyList()
            } else {
                emptyList()
            }

        // Only the part after the first dot is stored and compared. For example, 3.abc.x stores
        // abc, and the same id under another version counts as a duplicate.
        val replayDetectionMessageId = messageIdParts[1]

        for (savedReplayIdAndTimestamp in savedReplayIds) {
            if (savedReplayIdAndTimestamp.messageId == replayDetectionMessageId) {
                throw InvalidResponseException(
                    "INVALID_OPAQUE_OBJECT",
                    "Replay detection duplicate message ID"
                )
            }
        }

        // Drop the expired entries at the head of the list, keep everything after the first live one
        var keepRest = false
        // Pruning assumes the entries are in time order. For example, with ages 20h, 13h, 2h and
        // 15h and a 12h threshold, the first two are dropped and both 2h and 15h are kept.
        val newReplayList: MutableList<AntiReplay> = mutableListOf()
        for (oldItem in savedReplayIds) {
            if (keepRest) {
                newReplayList.add(oldItem)
            } else {
                if (System.currentTimeMillis() - oldItem.messageTs >= includedTimeHeader) {
                    continue
                } else {
                    newReplayList.add(oldItem)
                    keepRest = true
                }
            }
        }

        // The new entry carries the reply's own timestamp, not the local time of receipt.
        newReplayList.add(
            AntiReplay(
                replayDetectionMessageId,
                jsonMessageTimestamp
            )
        )

        val toWrite = serializer.toJsonString(newReplayList)

        // The list is written only after every check has passed, so rejected replies never enter
        // it.
        storage.putRaw(StorageSection.PRIMARY, "replayDetectionList", toWrite)
    }

    companion object {
        /**
         * The SDK version string that buildMetadata, sendWithScoringLog and sendRegistration
         * report, with any -SNAPSHOT removed.
         */
        private val versionName = "".replace("-SNAPSHOT", "")
    }
}
