/*
 * Adapts a callback-and-exception-based log repository to the suspending MMESuspendable interface.
 * Each override passes fetchMmeResult a string code, a label and a lambda that calls the matching
 * method on api. Most overrides only forward their arguments. A few add logic inside the lambda:
 * requireAuthentication turns the biometric callback into a suspended result, and
 * generateLogPayload filters the chosen log names. isRegistered, unRegister and whiteBoxReadItem
 * turn some failures into plain return values. The networking instance is stored as passed to the
 * constructor and exposed unchanged.
 */
package apistats

import androidx.fragment.app.FragmentActivity
import com.belnevio.InAuthenticateMessage
import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.MMENetworkingSuspendable
import com.belnevio.MMESuspendable
import com.belnevio.WhiteboxPolicy
import com.belnevio.BiometricAuthException
import com.belnevio.InvalidParameterException
import kotlin.Result
import kotlinx.coroutines.CompletableDeferred
import android.hardware.biometrics.BiometricPrompt

/**
* Implements [com.belnevio.MMESuspendable] interface on top of Kotlin Coroutines.
* Allows method signatures with suspend keyword.
 */
class MmeSuspendableClient internal constructor(
    private val api: LogRepository,
    networking: MMENetworkingSuspendable
) : MMESuspendable {

    /**
     * Arguments pass through unchanged, and the return type is whatever the wrapped api call
     * yields through fetchMmeResult.
     */
    @Throws(InMobileException::class)
    override suspend fun generateCustomerResponsePayload(message: InAuthenticateMessage, userAction: String, logLevel: String, action: String?)
        = fetchMmeResult("4006", "MMESuspendable:generateCustomerResponsePayload:") { api.generateCustomerResponsePayload(message, userAction, logLevel, action) }

    /**
     * The caller's own callback goes straight to api.authenticate, so the biometric outcome
     * reaches the caller through that callback, not through this method's return.
     */
    @Throws(InMobileException::class)
    override suspend fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt, callback: BiometricPrompt.AuthenticationCallback) {
        return fetchMmeResult("1022", "MMESuspendable:authenticate:callback") {
            api.authenticate(activity, promptInfo, callback)
        }
    }

    /**
     * This is the suspending form of authenticate. It builds its own callback and returns the
     * success result, or throws on a prompt error.
     */
    @Throws(InMobileException::class)
    override suspend fun requireAuthentication(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt
    ): BiometricPrompt.AuthenticationResult = fetchMmeResult("1022", "MMESuspendable:authenticate:sequential") {
        // The deferred links the callback to the coroutine. The first complete or
        // completeExceptionally call settles it, and any later call is ignored.
        val result = CompletableDeferred<BiometricPrompt.AuthenticationResult>()
        api.authenticate(
            activity,
            promptInfo,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(
                    result2: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result2)
                    // Completing with the success result resumes the await below with that value.
                    result.complete(result2)
                }

                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // Prompt errors become BiometricAuthException with the code and text, which
                    // await then throws inside the fetchMmeResult block. onAuthenticationFailed is
                    // not overridden, so a rejected attempt leaves the deferred pending until a
                    // success or an error arrives.
                    result.completeExceptionally(BiometricAuthException(errorCode, errString))
                }
            }
        )
        // The coroutine stays suspended until one of the two callbacks fires, or until it is
        // cancelled.
        result.await()
    }

    @Throws(InMobileException::class)
    override suspend fun generateDeltaRequestPayload(selectedLogs: List<String>, userAction: String)
            = fetchMmeResult("1007", "MMESuspendable:generateDeltaRequestPayload:") { api.generateDeltaRequestPayload(selectedLogs, userAction) }

    @Throws(InMobileException::class)
    override suspend fun getListVersion(userAction: String) = fetchMmeResult("1008", "MMESuspendable:getListVersion:") { api.getListVersion(userAction) }

    @Throws(InMobileException::class)
    override suspend fun generateListRequestPayload(selectedLogs: List<String>, userAction: String)
            = fetchMmeResult("1006", "MMESuspendable:generateListRequestPayload:") { api.generateListRequestPayload(selectedLogs, userAction) }

    @Throws(InMobileException::class)
    override suspend fun generateLogPayload(selectedLogs: List<String>?, customFields: Map<String, String>?, userAction: String,
                                            customMlFields: Map<String, String>, eventType: MMEConstants.MLEventType?)
            = fetchMmeResult("1004", "MMESuspendable:generateLogPayload:") {
        // Keeps the LogType entries whose logName appears in selectedLogs, in LogType order, and
        // drops names with no match. For example, ["x", "y"] where only y matches a logName gives
        // a one-element list. A null selectedLogs gives an empty list.
        val filteredSelectedLogs = selectedLogs?.let { logs -> LogType.values().filter { logs.contains(it.logName) } } ?: emptyList()
        // The message digest log may be selected even when no other selected log is in the server config
        if (((selectedLogs != null) && filteredSelectedLogs.isEmpty())) {
            // An empty filtered list is rejected unless the digest name was chosen. A null
            // selectedLogs skips this check and reaches the api with an empty list.
            if (!selectedLogs.contains("android_message_digest")) {
                throw InvalidParameterException("THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION", "Selected logs are not in the server log config: $selectedLogs")
            }
        }
        // Whether the digest was chosen is passed as its own flag, so it counts even when it
        // matches no LogType.
        val hasMLLog = selectedLogs?.contains("android_message_digest") ?: false
        api.generateLogPayload(filteredSelectedLogs, hasMLLog, customFields, userAction, customMlFields, eventType)
    }

    @Throws(InMobileException::class)
    override suspend fun generatePendingMessagesRequest(userAction: String)
            = fetchMmeResult("4004", "MMESuspendable:generatePendingMessagesRequest:") { api.generatePendingMessagesRequest(userAction) }

    @Throws(InMobileException::class)
    override suspend fun getRootDetectionState(recheck: Boolean) = fetchMmeResult("1013", "MMESuspendable:getRootDetectionState:") { api.getRootDetectionState(recheck) }

    @Throws(InMobileException::class)
    override suspend fun getLocalModelState(eventType: MMEConstants.MLEventType) = fetchMmeResult("6027", "MMESuspendable:getLocalModelState:") { api.getLocalModelState(eventType) }

    @Throws(InMobileException::class)
    override suspend fun getMalwareDetectionState() = fetchMmeResult("1014", "MMESuspendable:getMalwareDetectionState:") { api.getMalwareDetectionState() }

    @Throws(InMobileException::class)
    override suspend fun handlePayload(payload: ByteArray?) = fetchMmeResult("1009", "MMESuspendable:handlePayload:") { api.handlePayload(payload) }

    @Throws(InMobileException::class)
    override suspend fun init(accountId: String, serverKeys: ByteArray?, applicationId: String, advertisingId: String) {
        fetchMmeResult("6000", "MMESuspendable:init:") {
            // The init result is discarded, and this override returns Unit.
            api.init(accountId, serverKeys, applicationId, advertisingId)
        }
    }

    /**
     * The api expects profileAttributes before userAction, which is the reverse of this override's
     * order.
     */
    @Throws(InMobileException::class)
    override suspend fun generateRegistrationPayload(userAction: String, profileAttributes: Map<String, String?>)
            = fetchMmeResult("1002", "MMESuspendable:generateRegistrationPayload:") { api.generateRegistrationPayload(profileAttributes, userAction) }

    @Throws(InMobileException::class)
    override suspend fun generateUpdateDeviceTokenPayload(userAction: String) = fetchMmeResult("4013", "MMESuspendable:generateUpdateDeviceTokenPayload:") { api.generateUpdateDeviceTokenPayload(userAction) }

    /**
     * A not-initialized SDK is reported as unregistered instead of as an error.
     */
    @Throws(InMobileException::class)
    override suspend fun isRegistered(): Boolean = fetchMmeResult("1003", "MMESuspendable:isRegistered:") {
        try {
            Result.success(api.isRegistered())
            } catch (e: InMobileException) {
                // Only an InMobileException whose message is exactly "SDK_NOT_INITIALIZED" becomes
                // false. Other InMobileExceptions are rethrown by getOrThrow, and other exception
                // types never reach this catch.
                if (e.message == "SDK_NOT_INITIALIZED") {
                    Result.success(false)
                } else {
                    Result.failure(e)
                }
            }.getOrThrow()
        }

    @Throws(InMobileException::class)
    override suspend fun isBiometricsEnrolled(): Boolean = fetchMmeResult("1024", "MMESuspendable:isBiometricsEnrolled:") {
        api.isBiometricsEnrolled()
    }

    @Throws(InMobileException::class)
    override suspend fun isDeviceTokenUpdated(userAction: String) = fetchMmeResult("4014", "MMESuspendable:isDeviceTokenUpdated:") { api.isDeviceTokenUpdated(userAction) }

    @Throws(InMobileException::class)
    override suspend fun unRegister() = fetchMmeResult("1010", "MMESuspendable:unRegister:") {
        // Crush right through these errors.
        val result = Result.runCatching { api.unregister() }
        // A Throwable from unregister is logged and held here instead of being thrown, so the
        // cleanup below still runs.
        result.onFailure { SdkLogger.logError(it) {
            "Unregistration with the server failed. Cleanup will proceed anyway." } }
        // Cleanup runs whether unregister succeeded or failed.
        api.cleanup()
        // Returns the unregister value on success or null on failure, so an unregister error never
        // reaches the caller.
        result.getOrNull()
    }

    /**
     * The api takes a fifth argument that this interface does not expose, and it is always passed
     * as null.
     */
    @Throws(InMobileException::class)
    override suspend fun upgrade(deviceId: String, token: ByteArray?, inMobileToken: String, packageName: String)
            = fetchMmeResult("1001", "MMESuspendable:upgrade:") { api.upgrade(deviceId, token, inMobileToken, packageName, null) }

    // WHITEBOX METHODS
    @Throws(InMobileException::class)
    override suspend fun whiteBoxCreateItem(
        app: String?,
        data: ByteArray,
        vararg policies: WhiteboxPolicy
    ) = fetchMmeResult("1015", "MMESuspendable:whiteBoxCreateItem:") { api.whiteBoxCreateItem(app, data, *policies) }

    @Throws(InMobileException::class)
    override suspend fun whiteBoxDestroyItem(
        app: String?,
        vararg policies: WhiteboxPolicy
    ) = fetchMmeResult("1018", "MMESuspendable:whiteBoxDestroyItem:") { api.whiteBoxDestroyItem(app, *policies) }

    @Throws(InMobileException::class)
    override suspend fun whiteBoxReadItem(
        app: String?,
        vararg policies: WhiteboxPolicy
    ): ByteArray? = fetchMmeResult(
        "1017", "MMESuspendable:whiteBoxReadItem:"
    ) {
        try {
            // The vararg policies are spread back into the api call, as in the other whitebox
            // methods.
            api.whiteBoxReadItem(app, *policies)
        } catch (e: InMobileException) {
            // A missing item reads as null instead of an error. Any other InMobileException is
            // rethrown.
            if ( e.message == "FILE_DOES_NOT_EXIST" ) null
            else throw e
        }
    }

    @Throws(InMobileException::class)
    override suspend fun whiteBoxUpdateItem(
        app: String?,
        data: ByteArray,
        vararg policies: WhiteboxPolicy
    ) = fetchMmeResult("1016", "MMESuspendable:whiteBoxUpdateItem:") { api.whiteBoxUpdateItem(app, data, *policies) }

    /**
     * The constructor's networking instance is exposed as given.
     */
    override val networking: MMENetworkingSuspendable = networking
}
