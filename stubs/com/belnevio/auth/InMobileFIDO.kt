// Stand-in for the device-intelligence SDK's InMobileFIDO (com.belnevio; a device SDK Maven Central
// does not serve): the passkey API the SDK's InMobileFidoImpl implements (setup, then start a flow) and the
// callback interface the SDK's FailureReporter notifies.
package com.belnevio.auth

import com.belnevio.InMobileException

interface InMobileFIDO {
    /** Where registered passkeys live: synced through the user's cloud account, or kept on this device. */
    enum class AuthenticationMode { CLOUD, DEVICE }

    fun setup(authenticationMode: AuthenticationMode)

    fun startAuthentication(username: ByteArray?)

    fun startRegistration(userAccountId: ByteArray, username: String, displayName: String)

    interface Callback {
        fun registrationDidFail(exception: InMobileException)
        fun registrationDidSucceed(userAccountId: ByteArray, username: String)
        fun authenticationDidFail(exception: InMobileException)
        fun authenticationDidSucceed(userAccountId: ByteArray, username: String)
    }
}
