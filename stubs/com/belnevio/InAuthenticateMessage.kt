// Stand-in for the device-intelligence SDK's InAuthenticateMessage (com.belnevio; a device SDK Maven
// Central does not serve): a pending InAuthenticate message the customer answers; plain data.
package com.belnevio

data class InAuthenticateMessage(
    val confirmationID: String?,
    val message: String? = null,
)
