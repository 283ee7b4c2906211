// Stand-in for the device-intelligence SDK's MMEControllerSuspendable (com.belnevio; a device SDK
// Maven Central does not serve). Plain: setup, list updates and log sending do nothing.
package com.belnevio

class MMEControllerSuspendable {

    suspend fun initiate(
        accountGuid: String,
        customerEventType: String?,
        applicationId: String,
        userName: String?,
        options: Map<String, Any>?,
        serverKeysMessage: ByteArray,
        serverUrl: String
    ) {
    }

    suspend fun requestListUpdate(serverUrl: String, lists: List<String>, options: Map<String, Any>?) {
    }

    suspend fun sendLogs(
        serverUrl: String,
        transactionId: String?,
        customerEventType: String?,
        logSelectionList: String,
        options: Map<String, Any>?,
        extra: Map<String, Any>?
    ) {
    }
}
