// Stand-in for the device-intelligence SDK's MMEControllerSuspendable (com.belnevio; a device SDK
// Maven Central does not serve): the SDK's suspending high-level API (set-up, list updates, log
// sending, white-box storage, InAuthenticate messages, biometric authentication), as the tree's
// MmeControllerImpl implements it.
package com.belnevio

import androidx.fragment.app.FragmentActivity
import com.belnevio.auth.AuthenticateParams

interface MMEControllerSuspendable {

    suspend fun initiate(
        accountGuid: String,
        customerEventType: String?,
        applicationId: String,
        options: Map<String, Any>?,
        userName: String?,
        serverKeysMessage: ByteArray,
        serverUrl: String
    ): Map<String, Any?>?

    suspend fun unregister(serverUrl: String)

    suspend fun sendLogs(
        serverUrl: String,
        logSelectionList: List<String>?,
        logSpecificData: Map<String, List<Map<String?, String?>>?>?,
        transactionId: String?,
        requestUUID: Map<String?, String?>?,
        eventType: MMEConstants.MLEventType?
    ): Map<String, Any>?

    suspend fun sendCustomLog(
        serverUrl: String,
        customLog: Map<String, String>,
        transactionId: String,
        requestUUID: Map<String?, String?>,
        eventType: MMEConstants.MLEventType
    ): Map<String, Any>?

    suspend fun updateDeviceToken(serverUrl: String, token: String)

    suspend fun getMalwareDetectionState(): Any?

    suspend fun getRootDetectionState(recheck: Boolean): Any?

    suspend fun whiteBoxCreateItem(key: String, data: ByteArray, policy: Array<WhiteboxPolicy?>)

    suspend fun whiteBoxReadItem(key: String, policy: Array<WhiteboxPolicy?>): Any?

    suspend fun whiteBoxUpdateItem(key: String, data: ByteArray, policy: Array<WhiteboxPolicy?>)

    suspend fun whiteBoxDestroyItem(key: String, policy: Array<WhiteboxPolicy?>)

    suspend fun getPendingMessagesFromServer(serverUrl: String, tag: String): Any?

    suspend fun requestListUpdate(serverUrl: String, lists: List<String>, options: String?): Map<String, Any?>?

    suspend fun requestListVersion(listName: String): String?

    suspend fun sendCustomerResponse(
        responseText: String,
        message: InAuthenticateMessage,
        serverUrl: String,
        decisionId: String,
        decisionInfo: String
    ): Any?

    suspend fun authenticate(
        activity: FragmentActivity,
        registrationRequest: AuthenticateParams.RegistrationRequest,
        requestCode: AuthenticateParams.RequestCode
    )
}
