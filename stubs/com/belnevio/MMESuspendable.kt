// Stand-in for the device-intelligence SDK's MMESuspendable (com.belnevio; a device SDK Maven Central
// does not serve): the SDK's suspending low-level API (payload generation and handling, device
// state, white-box storage, the platform's biometric prompt), as MmeSuspendableClient implements it.
package com.belnevio

import android.hardware.biometrics.BiometricPrompt
import androidx.fragment.app.FragmentActivity

interface MMESuspendable {
    val networking: MMENetworkingSuspendable

    suspend fun generateCustomerResponsePayload(message: InAuthenticateMessage, userAction: String, logLevel: String, action: String?): ByteArray
    suspend fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt, callback: BiometricPrompt.AuthenticationCallback)
    suspend fun requireAuthentication(activity: FragmentActivity, promptInfo: BiometricPrompt): BiometricPrompt.AuthenticationResult
    suspend fun generateDeltaRequestPayload(selectedLogs: List<String>, userAction: String): ByteArray
    suspend fun getListVersion(userAction: String): String?
    suspend fun generateListRequestPayload(selectedLogs: List<String>, userAction: String): ByteArray
    suspend fun generateLogPayload(
        selectedLogs: List<String>?, customFields: Map<String, String>?, userAction: String,
        customMlFields: Map<String, String>, eventType: MMEConstants.MLEventType?
    ): ByteArray
    suspend fun generatePendingMessagesRequest(userAction: String): ByteArray
    suspend fun getRootDetectionState(recheck: Boolean): Any?
    suspend fun getLocalModelState(eventType: MMEConstants.MLEventType): Any?
    suspend fun getMalwareDetectionState(): Any?
    suspend fun handlePayload(payload: ByteArray?): Map<String, Any?>
    suspend fun init(accountId: String, serverKeys: ByteArray?, applicationId: String, advertisingId: String)
    suspend fun generateRegistrationPayload(userAction: String, profileAttributes: Map<String, String?>): ByteArray
    suspend fun generateUpdateDeviceTokenPayload(userAction: String): ByteArray
    suspend fun isRegistered(): Boolean
    suspend fun isBiometricsEnrolled(): Boolean
    suspend fun isDeviceTokenUpdated(userAction: String): Boolean
    suspend fun unRegister(): Any?
    suspend fun upgrade(deviceId: String, token: ByteArray?, inMobileToken: String, packageName: String): Any?
    suspend fun whiteBoxCreateItem(app: String?, data: ByteArray, vararg policies: WhiteboxPolicy)
    suspend fun whiteBoxDestroyItem(app: String?, vararg policies: WhiteboxPolicy)
    suspend fun whiteBoxReadItem(app: String?, vararg policies: WhiteboxPolicy): ByteArray?
    suspend fun whiteBoxUpdateItem(app: String?, data: ByteArray, vararg policies: WhiteboxPolicy)
}
