package apistats

import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.belnevio.InMobileFailedException
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.ModelVersion
import com.belnevio.sse.models.Payload
import java.io.File
import kotlin.experimental.and
import app.crypto.EncryptedPrefs
import app.crypto.EntitlementStore
import app.crypto.JsonCodec
import app.crypto.getBytes2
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
        val keys = runCatching { serializer.fromJsonString<ServerKeys>(String(serverKeys), ServerKeys::class.java) }.getOrNull()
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
