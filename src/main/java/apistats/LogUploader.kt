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
import android.hardware.biometrics.BiometricManager
import android.os.CancellationSignal
import android.hardware.biometrics.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.crypto.Entitlement
import app.crypto.PrefsKeys
import com.belnevio.InAuthenticateMessage
import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.auth.AuthenticateParams
import com.belnevio.sse.models.ServerKeys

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

        val msg = String(opaqueObject)

        var validationKey: ByteArray? = null

        if (!msg.contains("encryptedBody")) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Invalid response from the server - $msg"
            )
        }
        try {
            val payload: Payload = serializer.fromJsonString(msg, Payload::class.java)

            val b64Header = payload.header.data.b64d()

            val b64HeaderValue = String(b64Header)

            val headerData: HeaderData =
                serializer.fromJsonString(b64HeaderValue, HeaderData::class.java)

            if (headerData.headerDataCrypto.broadcastMessage && (headerData.headerDataCrypto.broadcastKey != null)) {
                val sharedSecretKey = storage.getBytes2(
                    StorageSection.PRIMARY,
                    headerData.headerDataCrypto.broadcastKey
                )

                if (sharedSecretKey != null) {
                    validationKey = String(sharedSecretKey).b64d()
                }
            }

            if (validationKey == null) {
                if (headerData.headerDataCrypto.wrappedSymEnckey == null) {
                    throw InvalidResponseException(
                        "INVALID_OPAQUE_OBJECT",
                        "Failed to validate response payload due to missing keys"
                    )
                }
                validationKey =
                    crypto.decryptWithKey(headerData.headerDataCrypto.wrappedSymEnckey.b64d())
            }

            val key = SecretKeySpec(validationKey, 0, validationKey.size, "AES")
            val ivBytes = headerData.headerDataCrypto.iv.b64d()
            val encryptedBodyBytes = payload.encryptedBody.b64d()
            val plainBodyBytes = crypto.decryptAesGcm(key, ivBytes, encryptedBodyBytes)

            val isGzip = payload.header.gzip
            val unencryptedData = if (isGzip) {
                decompressGzip(plainBodyBytes)
            } else {
                plainBodyBytes
            }

            storage.putRaw(StorageSection.SECONDARY, "gzipSupport", isGzip.toString())

            verifyResponse(
                stateManager.session().serverPublicKey(),
                unencryptedData,
                headerData,
                payload
            )

            return serializer.fromJsonString(
                String(unencryptedData),
                Response::class.java
            )
        } catch (e: Exception) {
            if (e !is InMobileException) {
                throw InvalidResponseException(
                    "INVALID_OPAQUE_OBJECT",
                    "An unexpected error has occurred: " + (e.message ?: e.toString())
                )
            }
            throw e
        }
    }

    @Throws(InMobileFailedException::class)
    private fun decompressGzip(compressed: ByteArray): ByteArray {
        try {
            ByteArrayOutputStream().use { bos ->
                GZIPInputStream(ByteArrayInputStream(compressed)).use { gis ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (gis.read(buffer).also { len = it } != -1) {
                        bos.write(buffer, 0, len)
                    }
                }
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

    private fun verifyResponse(
        signatureDigest: ByteArray,
        encryptedBody: ByteArray, hData: HeaderData, payload: Payload
    ) {
        val b64DigestValue = payload.header.digest.toByteArray(Charsets.UTF_8)
        val b64Signature = payload.integrity.signature.b64d()

        val replayDetectionStatus = storage.getString2(
            StorageSection.PRIMARY,
            "replayDetectionStatus"
        )
        val enableReplayDetection =
            (if (replayDetectionStatus.isNullOrBlank()) "enable" else replayDetectionStatus) == "enable"
        if (enableReplayDetection && (!hData.headerDataCrypto.broadcastMessage))
            checkReplay(hData.headerDataAntiReplay)

        if (!crypto.verifySignature(signatureDigest, b64DigestValue, b64Signature))
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Failed to validate response payload signature"
            )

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
        val emulatorData = async { EmulatorDetector.detectEmulator(context) }
        val deviceGuid = stateManager.session().deviceGuid()
        val sdkVersion = versionName
        val emulatorScore = emulatorData.await().emulatorScore
        val emulatorName = emulatorData.await().emulatorType?.name

        val identifiers = arrayOf(
            NameValuePair("androidID", data.get(DeviceDataFields.IdentifierFields.idAndroidId) as String?),
            NameValuePair("", data.get(DeviceDataFields.IdentifierFields.idAdvertising) as String?),
            NameValuePair("", data.get(DeviceDataFields.IdentifierFields.idGsf) as String?),
            NameValuePair("anomaly_id_1", data.get(DeviceDataFields.IdentifierFields.idAnomaly) as String?),
            NameValuePair("device_id_1", data.get(DeviceDataFields.IdentifierFields.idDrm) as String?),
            NameValuePair("resilientID", data.get(DeviceDataFields.IdentifierFields.idResilient) as String?)
        ).filter { it.value != null }.toTypedArray()

        val deviceInfo = arrayOf(
            NameValuePair("api_level", Build.VERSION.SDK_INT.toString()),
            NameValuePair("manufacturer", Build.MANUFACTURER),
            NameValuePair("", RomDetector.detectRom(context)),
            NameValuePair("model", Build.MODEL),
            NameValuePair("device_type", Build.ID),
            NameValuePair("architecture", Build.SUPPORTED_ABIS[0])
        )

        val apiStats = ApiStatsCollector.buildNameValuePairs(storage)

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
        val applicationObjects = mutableListOf<IApplicationObject>()
        payload?.let { applicationObjects.add(it) }
        messages?.let { applicationObjects.addAll(it) }
        val metadata = buildMetadata(riskFactor, disabledLogs, logs)
        gzipCompress(serializer.toJsonString(listOf(metadata, applicationObjects)).toByteArray())
    }

    /** The request for the risk models whose stored version differs from the server's; null when all are current. */
    fun getApplicationObject(): ApplicationObject? = createModelVersionObject()

    private fun createModelVersionObject(): ApplicationObject? {

        val data = storage.getString("modelVersion")

        val map: Map<String, ModelVersion> = if (data != null) {
            val type = object : TypeToken<Map<String, ModelVersion>>() {}.type
            serializer.fromJsonString(data, type) ?: LinkedHashMap()
        } else {
            LinkedHashMap()
        }

        val updated = map.values.filter { value -> value.version != value.remoteVersion }

        val ids = updated.map { value -> value.id }

        return if (ids.isNotEmpty()) {
            ApplicationObject(
                "mobile_risk_model_request",
                RiskModelRequestPayload("model", ids)
            )
        } else null
    }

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

        if (sdks.contains("model")) {
            val modelVersionObject = createModelVersionObject()
            if (modelVersionObject != null) {
                requests.add(modelVersionObject)
            }
        }

        return sendInternal(messages = requests)
    }

    suspend fun sendAsyncRequests(asyncJobNames: List<LogType>): Map<String, Any?> {
        val identifiers = DataIdentifier.resolve(asyncJobNames)
        return coroutineScope { dataManager.collectLogs(identifiers) }
    }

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

        val metadataTypes = incomingTypes.map { it.logName }.toMutableList()

        if (hasRequestNonce) {
            metadataTypes.add("android_message_digest")
            applicationObjs.add(messageDigest!!.await())
        }

        return sendInternal(
            messages = applicationObjs,
            riskFactor = nonce,
            disabledLogs = disabledLogs,
            logs = metadataTypes
        )
    }

    suspend fun sendUnregister(): ByteArray {
        val appObj: ApplicationObject =
            ApplicationObject("unregister")
        return sendInternal(payload = appObj)
    }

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
                    srcFile.readBytes().sha256().toHex()
                } else {
                    ""
                }
            } catch (ex: PackageManager.NameNotFoundException) {
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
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

    private fun checkReplay(replay: HeaderDataAntiReplay) {
        val messageIdParts = replay.messageId.split(".")
        val messageVersion = messageIdParts[0].toInt()
        if (messageVersion < 0) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Replay detection message version outdated"
            )
        }
        val includedTimeHeaderSetting: String? = storage.getString2(
            StorageSection.PRIMARY,
            "replayDetectionThreshold"
        )
        // 12 hours in milliseconds unless configured
        val includedTimeHeader: Long =
            (includedTimeHeaderSetting?.toInt() ?: 43200000).toLong()

        val jsonMessageTimestamp =
            MMEUtilities.getEpochFromDateTime(replay.time)
        if (System.currentTimeMillis() - jsonMessageTimestamp >= includedTimeHeader) {
            throw InvalidResponseException(
                "INVALID_OPAQUE_OBJECT",
                "Replay detection message expired"
            )
        }

        val type = object : TypeToken<ArrayDeque<AntiReplay>>() {}.type

        val savedJson = storage.getString2(
            StorageSection.PRIMARY,
            "replayDetectionList"
        )
        val savedReplayIds: Collection<AntiReplay> =
            if (savedJson != null) {
                serializer.fromJsonString<ArrayDeque<AntiReplay>>(savedJson, type)
                    ?: emptyList()
            } else {
                emptyList()
            }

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

        newReplayList.add(
            AntiReplay(
                replayDetectionMessageId,
                jsonMessageTimestamp
            )
        )

        val toWrite = serializer.toJsonString(newReplayList)

        storage.putRaw(StorageSection.PRIMARY, "replayDetectionList", toWrite)
    }

    companion object {
        private val versionName = "".replace("-SNAPSHOT", "")
    }
}

/** The outcome of a root check: DEVICE_ROOTED or DEVICE_NOT_ROOTED. */
data class RootDetectionLog(val rootStatus: String, val findings: List<String>)

/**
 * The SDK's repository: it keeps the lists the server sends (root and malware signatures, log
 * configuration, risk models) and the server's settings in the encrypted stores, builds every
 * request payload through the core (LogUploader), reads the server's responses back into the
 * stores, and keeps the white-box items.
 */
class LogRepository internal constructor(
    internal val core: LogUploader,
    val serializer: JsonCodec,
    val storage: EncryptedPrefs,
    private val dataManager: DataProviderRegistry,
    private val entitlements: EntitlementStore,
    private val stateManager: SessionManager,
) {
    private val stringListType = object : TypeToken<List<String>>() {}.type

    // region stored lists and settings

    /** The stored list or value [name] (ROOT_SIG, MW_SIG, LOG_CONFIG, model, REMOTE_*); null when absent. */
    fun readValue(name: String): String? = storage.getDecryptedString(PrefsKeys.SETTINGS_STORE, "list_$name")

    private fun storeValue(name: String, value: String) =
        storage.putEncrypted(PrefsKeys.SETTINGS_STORE, "list_$name", value)

    /** The stored signature file [listName]. */
    fun getSigFile(listName: String): Any? = readValue(listName)

    /** The stored version of the list [listName]. */
    fun getListVersion(listName: String): String? = storage.getString(versionKey(listName))

    private fun versionKey(listName: String) =
        if (listName == "MW_SIG" || listName == "malware") "mwSigListVersion" else "${listName}ListVersion"

    private fun disabledLogs(): DisabledLogs? =
        storage.getDecryptedString(PrefsKeys.SETTINGS_STORE, "disabledLogs")
            ?.let { DisabledLogs(serializer.fromJsonString<List<String>>(it, stringListType) ?: emptyList()) }

    fun hasEntitlement(entitlement: Entitlement, default: Boolean): Boolean =
        entitlements.isEntitlementEnabled(entitlement, default)

    /**
     * Decodes and checks a server response, keeps what it carries and returns its application
     * objects by name: the signature lists and the log configuration (with their versions), the
     * device GUID of a registration, and the server's settings (entitlements, disabled logs).
     */
    suspend fun parseResponse(response: ByteArray): Map<String, Any?> {
        val decoded = core.decodeResponse(response)
        val result = LinkedHashMap<String, Any?>()
        decoded.appObjects.orEmpty().forEach { obj ->
            val name = obj["appObjName"] as? String ?: return@forEach
            val data = obj["appObjData"]
            result[name] = data
            val fields = data as? Map<*, *>
            when (name) {
                "root", "malware", "log_config", "model" -> {
                    val list = when (name) { "root" -> "ROOT_SIG"; "malware" -> "MW_SIG"; "log_config" -> "LOG_CONFIG"; else -> "model" }
                    storeValue(list, serializer.toJsonString(data))
                    (fields?.get("version") as? String)?.let {
                        storage.put(versionKey(list), it)
                        storeValue("REMOTE_$list", serializer.toJsonString(data))
                    }
                }
                "registration_response" -> {
                    (fields?.get("deviceGuid") as? String)?.let { stateManager.setDeviceGuid(it) }
                    stateManager.markRegistered()
                }
                "settings" -> listOf("entitlements", "entitlementFeatures", "disabledLogs").forEach { key ->
                    fields?.get(key)?.let { storage.putEncrypted(PrefsKeys.SETTINGS_STORE, key, serializer.toJsonString(it)) }
                }
            }
        }
        stateManager.markInstructionSetReceived()
        return result
    }

    /** The response of a payload the app posted itself. */
    suspend fun handlePayload(payload: ByteArray?): Map<String, Any?> =
        parseResponse(payload ?: throw InvalidParameterException("MISSING PARAMETER: PAYLOAD", "Payload parameter is null"))

    // endregion

    // region session

    /**
     * The passkey set-up's first step (InMobileFidoImpl.setup): the SDK must have been initiated on this
     * device; throws SDK_NOT_INITIALIZED otherwise.
     */
    fun initialize() {
        stateManager.getInitParams()
    }

    /** Starts a session with the server keys (their JSON) the app ships. */
    suspend fun init(accountId: String, serverKeys: ByteArray?, applicationId: String?, advertisingId: String?) {
        initialize(accountId, serverKeys, applicationId, advertisingId, true)
    }

    private suspend fun initialize(accountId: String, serverKeys: ByteArray?, applicationId: String?, advertisingId: String?, resetCrypto: Boolean) {
        if (serverKeys == null || serverKeys.isEmpty()) {
            throw InvalidParameterException("MISSING PARAMETER: SERVER KEYS", "Server keys parameter is null or empty")
        }
        val keys = serializer.fromJsonString<ServerKeys>(String(serverKeys), ServerKeys::class.java)
            ?: throw InvalidParameterException("INVALID PARAMETER: SERVER KEYS", "Server keys could not be read")
        stateManager.initialize(accountId, keys, applicationId, advertisingId, resetCrypto)
    }

    /** Keeps the set-up of initiate: the account, the server keys, the application and the advertising id. */
    suspend fun storeSignedLog(accountGuid: String?, serverKeys: ByteArray?, applicationId: String?, advertisingId: String?) =
        initialize(accountGuid ?: throw InvalidParameterException("MISSING PARAMETER: ACCOUNT GUID", "Account GUID is null"),
            serverKeys, applicationId, advertisingId, true)

    /** Re-initialises after an SDK upgrade, keeping the device's keys. */
    suspend fun upgrade(accountId: String, serverKeys: ByteArray?, advertisingId: String?, applicationId: String?, extra: Map<String, String>?): Any? {
        initialize(accountId, serverKeys, applicationId, advertisingId, false)
        return stateManager.isReady()
    }

    /** Registered devices that hold all three lists send them instead of registering again. */
    fun shouldSendSignatures(): Boolean =
        stateManager.isReady() && listOf("ROOT_SIG", "MW_SIG", "LOG_CONFIG").all { readValue(it) != null }

    fun isRegistered(): Boolean {
        stateManager.getInitParams()
        return stateManager.isDeviceRegistered()
    }

    suspend fun clearData() = stateManager.reset()

    suspend fun cleanup() = stateManager.reset()

    // endregion

    // region payloads

    suspend fun buildLogPayload(extraData: Map<String, Any?>?, authorization: String?): ByteArray =
        core.sendRegistration(extraData?.mapNotNull { (k, v) -> v?.let { k to it.toString() } }?.toMap(), authorization)

    suspend fun generateRegistrationPayload(profileAttributes: Map<String, String?>, authorization: String?): ByteArray =
        buildLogPayload(profileAttributes, authorization)

    suspend fun buildUnregisterPayload(): ByteArray = core.sendUnregister()

    suspend fun unregister(): Any? = core.sendUnregister()

    suspend fun buildPendingMessagesPayload(tag: String?): ByteArray = core.sendPendingMessage(tag)

    suspend fun generatePendingMessagesRequest(tag: String?): ByteArray = core.sendPendingMessage(tag)

    suspend fun buildCustomerResponsePayload(message: InAuthenticateMessage, responseText: String, decisionId: String?, decisionInfo: String?): ByteArray =
        core.sendCustomerResponse(message.confirmationID, responseText, decisionId, decisionInfo)

    suspend fun generateCustomerResponsePayload(message: InAuthenticateMessage, responseText: String, decisionId: String?, decisionInfo: String?): ByteArray =
        buildCustomerResponsePayload(message, responseText, decisionId, decisionInfo)

    /** The payload telling the server the device's new token; the token is kept to answer [isDeviceTokenUpdated]. */
    suspend fun buildNotifyPayload(deviceToken: String?): ByteArray {
        deviceToken?.let { storage.put("deviceToken", it) }
        return core.sendUpdateInAuthenticate(deviceToken)
    }

    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): ByteArray = buildNotifyPayload(deviceToken)

    fun isDeviceTokenUpdated(deviceToken: String): Boolean = storage.getString("deviceToken") == deviceToken

    suspend fun generateDeltaRequestPayload(lists: List<String>, releaseTag: String?): ByteArray =
        core.sendDeltaRequests(lists, stateManager.session().deviceGuid(), releaseTag)

    suspend fun generateListRequestPayload(lists: List<String>, releaseTag: String?): ByteArray =
        core.sendSigFileRequests(lists, releaseTag)

    suspend fun requestSigFiles(lists: List<String>, releaseTag: String?): ByteArray = generateListRequestPayload(lists, releaseTag)

    suspend fun requestSigFilesByVersion(lists: List<String>, releaseTag: String?): ByteArray = generateDeltaRequestPayload(lists, releaseTag)

    suspend fun buildMlEventPayload(
        logs: List<LogType>,
        digestRequired: Boolean,
        logSpecificData: Map<String, Any?>?,
        transactionId: String,
        requestData: Map<out String?, Any?>?,
        eventType: MMEConstants.MLEventType?,
    ): ByteArray {
        val params = LinkedHashMap<String, String>()
        logSpecificData?.forEach { (k, v) -> if (v != null) params[k] = v.toString() }
        requestData?.forEach { (k, v) -> if (k != null && v != null) params[k] = v.toString() }
        eventType?.let { params["eventType"] = it.name }
        return core.sendWithScoringLog(logs, digestRequired, params.ifEmpty { null }, transactionId, disabledLogs(), null)
    }

    suspend fun generateLogPayload(
        logs: List<LogType>,
        digestRequired: Boolean,
        customFields: Map<String, String>?,
        transactionId: String,
        customMlFields: Map<String, String>,
        eventType: MMEConstants.MLEventType?,
    ): ByteArray = buildMlEventPayload(logs, digestRequired, customFields, transactionId, customMlFields, eventType)

    // endregion

    // region device state

    /** Looks for the su binary and test-signed builds; [isDevelopmentEnv] also accepts debuggable builds as rooted. */
    fun refreshAsync(isDevelopmentEnv: Boolean): RootDetectionLog {
        val findings = ArrayList<String>()
        SU_PATHS.filter { File(it).exists() }.forEach { findings.add(it) }
        if (Build.TAGS?.contains("test-keys") == true) findings.add("test-keys")
        if (isDevelopmentEnv && Build.TYPE == "userdebug") findings.add("userdebug")
        return RootDetectionLog(if (findings.isEmpty()) "DEVICE_NOT_ROOTED" else "DEVICE_ROOTED", findings)
    }

    fun getRootDetectionState(recheck: Boolean): Any? = refreshAsync(recheck)

    /** Checks the installed packages against the stored malware list (MW_SIG, a JSON list of package names). */
    fun fetchMalwareLog(): MalwareLog {
        val listed = readValue("MW_SIG")?.let { runCatching { serializer.fromJsonString<List<String>>(it, stringListType) }.getOrNull() }
            ?: return MalwareLog()
        val pm = SdkCore.getInstance().getAppContext().packageManager
        val found = listed.filter { name ->
            try { pm.getPackageInfo(name, 0); true } catch (e: PackageManager.NameNotFoundException) { false }
        }
        return MalwareLog(if (found.isEmpty()) "MALWARE_NOT_FOUND" else "MALWARE_FOUND", found)
    }

    fun fetchDefaultPayload(): Any? = fetchMalwareLog()

    fun getMalwareDetectionState(): Any? = fetchMalwareLog()

    /** The stored version of the risk model for [eventType]; null when none was received. */
    fun getLocalModelState(eventType: MMEConstants.MLEventType): Any? {
        val raw = storage.getString("modelVersion") ?: return null
        val versions: Map<String, ModelVersion> =
            serializer.fromJsonString(raw, object : TypeToken<Map<String, ModelVersion>>() {}.type) ?: return null
        return versions[eventType.name]
    }

    fun isBiometricsEnrolled(): Boolean {
        val context = SdkCore.getInstance().getAppContext()
        val manager = context.getSystemService(BiometricManager::class.java) ?: return false
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    // endregion

    // region biometric prompt

    /** Shows [prompt] and reports its outcome to [callback]. */
    fun authenticate(activity: FragmentActivity, prompt: BiometricPrompt, callback: BiometricPrompt.AuthenticationCallback) =
        prompt.authenticate(CancellationSignal(), activity.mainExecutor, callback)

    /** Asks the user to confirm the server's registration request with a biometric. */
    fun showBiometricPrompt(activity: FragmentActivity, request: AuthenticateParams.RegistrationRequest, requestCode: AuthenticateParams.RequestCode) {
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(request.userName ?: activity.packageName)
            .setNegativeButton(activity.getString(android.R.string.cancel), activity.mainExecutor) { _, _ -> }
            .build()
        authenticate(activity, prompt, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                SdkLogger.warn("showBiometricPrompt ${requestCode.code}: $errorCode $errString")
        })
    }

    // endregion

    // region white-box items

    private suspend fun itemKey(key: String?, status: String, policies: Array<out WhiteboxPolicy?>): String =
        "wb_" + PolicyChecker.evaluatePolicies(key ?: throw InvalidParameterException("MISSING PARAMETER: KEY", "Key is null"), status, arrayOf(*policies))

    suspend fun whiteBoxCreateItem(key: String?, data: ByteArray, vararg policies: WhiteboxPolicy?) {
        val stored = itemKey(key, "created", policies)
        if (storage.containsKey(PrefsKeys.DEFAULT, stored)) throw InMobileFailedException("FILE_ALREADY_EXISTS", "FILE_ALREADY_EXISTS")
        storage.putBytes(PrefsKeys.DEFAULT, stored, data)
    }

    suspend fun whiteBoxReadItem(key: String?, vararg policies: WhiteboxPolicy?): ByteArray =
        storage.getBytes2(PrefsKeys.DEFAULT, itemKey(key, "read", policies))
            ?: throw InMobileFailedException("FILE_DOES_NOT_EXIST", "FILE_DOES_NOT_EXIST")

    suspend fun whiteBoxUpdateItem(key: String?, data: ByteArray, vararg policies: WhiteboxPolicy?) {
        val stored = itemKey(key, "updated", policies)
        if (!storage.containsKey(PrefsKeys.DEFAULT, stored)) throw InMobileFailedException("FILE_DOES_NOT_EXIST", "FILE_DOES_NOT_EXIST")
        storage.putBytes(PrefsKeys.DEFAULT, stored, data)
    }

    suspend fun whiteBoxDestroyItem(key: String?, vararg policies: WhiteboxPolicy?) =
        storage.removeKey(PrefsKeys.DEFAULT, itemKey(key, "removed", policies))

    suspend fun storeWhiteboxValue(key: String, data: ByteArray, vararg policies: WhiteboxPolicy?) = whiteBoxCreateItem(key, data, *policies)

    suspend fun readWhiteboxValue(key: String, vararg policies: WhiteboxPolicy?): Any? = whiteBoxReadItem(key, *policies)

    suspend fun writeWhiteboxValue(key: String, data: ByteArray, vararg policies: WhiteboxPolicy?) = whiteBoxUpdateItem(key, data, *policies)

    suspend fun removeWhiteboxValue(key: String, vararg policies: WhiteboxPolicy?) = whiteBoxDestroyItem(key, *policies)

    // endregion

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su")
    }
}
