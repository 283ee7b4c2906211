// Stand-in for the device-intelligence SDK's MMEController (com.belnevio; a device SDK Maven Central
// does not serve). Plain: it hands out a controller that does nothing, and the lock the SDK takes
// around its UBA upload.
package com.belnevio

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belnevio.auth.AuthenticateParams

class MMEController private constructor() {

    companion object {
        /** Held while the SDK uploads its UBA data. */
        @JvmField
        val lockUba = Any()

        @JvmStatic
        fun getInstanceSuspendable(context: Context): MMEControllerSuspendable = PlainController
    }

    /** Setup, list updates and log sending do nothing; reads find nothing. */
    private object PlainController : MMEControllerSuspendable {
        override suspend fun initiate(accountGuid: String, customerEventType: String?, applicationId: String, options: Map<String, Any>?,
            userName: String?, serverKeysMessage: ByteArray, serverUrl: String): Map<String, Any?>? = null
        override suspend fun unregister(serverUrl: String) {}
        override suspend fun sendLogs(serverUrl: String, logSelectionList: List<String>?, logSpecificData: Map<String, List<Map<String?, String?>>?>?,
            transactionId: String?, requestUUID: Map<String?, String?>?, eventType: MMEConstants.MLEventType?): Map<String, Any>? = null
        override suspend fun sendCustomLog(serverUrl: String, customLog: Map<String, String>, transactionId: String,
            requestUUID: Map<String?, String?>, eventType: MMEConstants.MLEventType): Map<String, Any>? = null
        override suspend fun updateDeviceToken(serverUrl: String, token: String) {}
        override suspend fun getMalwareDetectionState(): Any? = null
        override suspend fun getRootDetectionState(recheck: Boolean): Any? = null
        override suspend fun whiteBoxCreateItem(key: String, data: ByteArray, policy: Array<WhiteboxPolicy?>) {}
        override suspend fun whiteBoxReadItem(key: String, policy: Array<WhiteboxPolicy?>): Any? = null
        override suspend fun whiteBoxUpdateItem(key: String, data: ByteArray, policy: Array<WhiteboxPolicy?>) {}
        override suspend fun whiteBoxDestroyItem(key: String, policy: Array<WhiteboxPolicy?>) {}
        override suspend fun getPendingMessagesFromServer(serverUrl: String, tag: String): Any? = null
        override suspend fun requestListUpdate(serverUrl: String, lists: List<String>, options: String?): Map<String, Any?>? = null
        override suspend fun requestListVersion(listName: String): String? = null
        override suspend fun sendCustomerResponse(responseText: String, message: InAuthenticateMessage, serverUrl: String,
            decisionId: String, decisionInfo: String): Any? = null
        override suspend fun authenticate(activity: FragmentActivity, registrationRequest: AuthenticateParams.RegistrationRequest,
            requestCode: AuthenticateParams.RequestCode) {}
    }
}
