/*
 * Implements the suspendable controller interface by passing each call to MmeBridge.fetchMmeResult
 * with a four-digit code string, a label naming the interface method, and a lambda that does the
 * work. Remote operations such as initiation, logs, device tokens, pending messages, list updates,
 * customer responses and unregistering go to the RemoteApiClient delegate. Local operations such
 * as detection states, whitebox items, sigfile lookup and the biometric prompt go to the
 * LogRepository. The class keeps no state of its own beyond these two collaborators, apart from
 * sendLogs touching the shared UbaSdkChecker instance under MMEController.lockUba.
 */
package app.crypto

import androidx.fragment.app.FragmentActivity
import apistats.LogRepository
import apistats.MmeBridge
import apistats.RemoteApiClient
import apistats.UbaSdkChecker
import com.belnevio.auth.AuthenticateParams
import com.belnevio.InAuthenticateMessage
import com.belnevio.InMobileException
import com.belnevio.InMobileFailedException
import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import com.belnevio.MMEController
import com.belnevio.MMEControllerSuspendable
import com.belnevio.WhiteboxPolicy

class MmeControllerImpl(
    private val apiCore: LogRepository,
    private val delegate: RemoteApiClient
) : MMEControllerSuspendable {

    @Throws(InMobileException::class)
    override suspend fun initiate(
        requestId: String,
        deviceId: String?,
        customMessageId: String,
        userPolicy: Map<String, Any>?,
        flexParams: String?,
        clientNonce: ByteArray,
        profileLabel: String
    ): Map<String, Any?>? {
        // The delegate takes these values in a different order than initiate receives them (nonce
        // second, profileLabel before flexParams), so keep the positions matched when either
        // signature changes.
        return MmeBridge.fetchMmeResult("7000", "MMEControllerSuspendable:initiate") {
            delegate.uploadSignedLog(
                requestId,
                clientNonce,
                customMessageId,
                deviceId,
                userPolicy,
                profileLabel,
                flexParams
            )
        }
    }

    @Throws(InMobileException::class)
    override suspend fun unregister(memberId: String) {
        return MmeBridge.fetchMmeResult("7001", "MMEControllerSuspendable:unregister") {
            delegate.unregister(memberId)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun sendLogs(
        clientId: String,
        mobileAppEvent: List<String>?,
        originalEventTypes: Map<String, List<Map<String?, String?>>?>?,
        eventName: String?,
        context: Map<String?, String?>?,
        type: MMEConstants.MLEventType?
    ): Map<String, Any>? {

        return MmeBridge.fetchMmeResult("7002", "MMEControllerSuspendable:sendLogs") {
            // Upload pending UBA data first; a failing upload must not stop the logs from being sent.
            if (UbaSdkChecker.getUba() != null) {
                // Holding MMEController.lockUba keeps this upload from overlapping other code that
                // locks the same object; getUba() is read again with a safe call inside the lock,
                // so a null at that point just skips the upload.
                synchronized(MMEController.lockUba) {
                    try {
                        UbaSdkChecker.getUba()?.upload()
                    } catch (e: Exception) {
                        // keep running when upload() fails.
                    }
                }
            }
            // A null event list becomes an empty list, while the other nullable arguments pass
            // through unchanged.
            delegate.submitMlEvents(
                mobileAppEvent ?: emptyList(),
                originalEventTypes,
                eventName,
                clientId,
                context,
                type
            )
        }
    }

    @Throws(InMobileException::class)
    override suspend fun sendCustomLog(
        clientId: String,
        mobileAppEvent: Map<String, String>,
        originalEventTypes: String,
        eventName: Map<String?, String?>,
        type: MMEConstants.MLEventType
    ): Map<String, Any>? {

        return MmeBridge.fetchMmeResult("7003", "MMEControllerSuspendable:sendCustomLog") {
            // An empty map throws inside the lambda, before the delegate is reached. Otherwise,
            // compared with the sendLogs call, mobileAppEvent fills the slot sendLogs uses for
            // originalEventTypes, the String originalEventTypes fills the eventName slot, and the
            // eventName map fills the context slot.
            if (mobileAppEvent.isEmpty()) {
                throw InvalidParameterException(
                    "MISSING_PARAMETER : CUSTOM_LOG",
                    "CustomLog parameter is null or empty"
                )
            } else {
                // The event type is left at its default here.
                delegate.submitMlEvents(
                    emptyList(), mobileAppEvent, originalEventTypes, clientId, eventName
                )
            }
        }
    }

    @Throws(InMobileException::class)
    override suspend fun updateDeviceToken(memberId: String, token: String) {
        return MmeBridge.fetchMmeResult("3008", "MMEControllerSuspendable:updateDeviceToken") {
            // The token comes first and the member id second, the reverse of this method's
            // parameters.
            delegate.notifyServer(token, memberId)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun getMalwareDetectionState(): Any? {
        return MmeBridge.fetchMmeResult("7008", "MMEControllerSuspendable:getMalwareDetectionState") {
            // The malware state is whatever the repository's default payload holds; nothing here
            // converts or checks it.
            apiCore.fetchDefaultPayload()
        }
    }

    @Throws(InMobileException::class)
    override suspend fun getRootDetectionState(bytes: Boolean): Any? {
        return MmeBridge.fetchMmeResult("7007", "MMEControllerSuspendable:getRootDetectionState") {
            // The bytes flag goes straight to refreshAsync, which decides how the root state is
            // produced.
            apiCore.refreshAsync(bytes)
        }
    }

    //region whitebox api
    @Throws(InMobileException::class)
    override suspend fun whiteBoxCreateItem(
        key: String,
        data: ByteArray,
        policy: Array<WhiteboxPolicy?>
    ) {
        MmeBridge.fetchMmeResult("7011", "MMEControllerSuspendable:whiteBoxCreateItem") {
            // The spread operator hands the policy array to a vararg parameter, passing any null
            // entries along unchanged.
            apiCore.storeWhiteboxValue(key, data, *policy)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun whiteBoxReadItem(key: String, policy: Array<WhiteboxPolicy?>): Any? {
        return MmeBridge.fetchMmeResult("7012", "MMEControllerSuspendable:whiteBoxReadItem") {
            // The read result is returned untyped as Any?, so callers must cast it themselves.
            apiCore.readWhiteboxValue(key, *policy)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun whiteBoxUpdateItem(
        key: String,
        data: ByteArray,
        policy: Array<WhiteboxPolicy?>
    ) {
        MmeBridge.fetchMmeResult("7013", "MMEControllerSuspendable:whiteBoxUpdateItem") {
            // Updates go through writeWhiteboxValue, while creation uses storeWhiteboxValue, so
            // the two paths can behave differently for an existing key.
            apiCore.writeWhiteboxValue(key, data, *policy)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun whiteBoxDestroyItem(key: String, policy: Array<WhiteboxPolicy?>) {
        MmeBridge.fetchMmeResult("7014", "MMEControllerSuspendable:whiteBoxDestroyItem") {
            // Destruction takes only the key and policies; no data is involved.
            apiCore.removeWhiteboxValue(key, *policy)
        }
    }
    //endregion

    @Throws(InMobileException::class)
    override suspend fun getPendingMessagesFromServer(
        memberId: String,
        requestID: String
    ): Any? {
        return MmeBridge.fetchMmeResult("3008", "MMEControllerSuspendable:getPendingMessagesFromServer") {
            // The request id comes first and the member id second, the reverse of this method's
            // parameters.
            delegate.fetchPendingMessages(requestID, memberId)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun requestListUpdate(
        listType: String,
        listByteSet: List<String>,
        memberId: String?
    ): Map<String, Any?>? {
        return MmeBridge.fetchMmeResult("7005", "MMEControllerSuspendable:requestListUpdate") {
            // The list type moves from first place to last, and a null memberId passes through as
            // is.
            delegate.validateSignatures(listByteSet, memberId, listType)
        }
    }

    @Throws(InMobileException::class)
    override suspend fun requestListVersion(listName: String): String? {
        return MmeBridge.fetchMmeResult("7004", "MMEControllerSuspendable:requestListVersion") {
            // The cast to String? throws ClassCastException if getSigFile returns a non-null value
            // of another type; only a real null reaches the check below.
            val value = apiCore.getSigFile(listName) as String?

            if (value == null) {
                // A missing sigfile becomes an InMobileFailedException with code MISSING_SIGFILE,
                // so this method never returns null from this path.
                throw InMobileFailedException(
                    "MISSING_SIGFILE", "Could not find a valid sigfile"
                )
            }

            // The null check above lets value be used as a non-null String as the lambda's result.
            value
        }
    }

    @Throws(InMobileException::class)
    override suspend fun sendCustomerResponse(
        transactionId: String,
        status: InAuthenticateMessage,
        signatureResult: String,
        signatureResultSystem: String,
        publicKeyAlias: String
    ): Any? {
        return MmeBridge.fetchMmeResult("3001", "MMEControllerSuspendable:sendCustomerResponse") {
            // All five values are passed in the same order they are received.
            delegate.sendCustomerResponse(
                transactionId,
                status,
                signatureResult,
                signatureResultSystem,
                publicKeyAlias
            )
        }
    }

    @Throws(InMobileException::class)
    override suspend fun authenticate(
        activity: FragmentActivity,
        serverRegistrationRequest: AuthenticateParams.RegistrationRequest,
        requestCode: AuthenticateParams.RequestCode
    ) {
        return MmeBridge.fetchMmeResult("7018", "MMEControllerSuspendable:authenticate") {
            // The activity is passed along so the repository can show the biometric prompt on it.
            apiCore.showBiometricPrompt(activity, serverRegistrationRequest, requestCode)
        }
    }
}
