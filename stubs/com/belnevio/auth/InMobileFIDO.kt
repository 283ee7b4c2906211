// Stand-in for the device-intelligence SDK's InMobileFIDO (com.belnevio; a device SDK Maven Central
// does not serve): only the callback interface the SDK's FailureReporter notifies.
package com.belnevio.auth

import com.belnevio.InMobileException

interface InMobileFIDO {
    interface Callback {
        fun registrationDidFail(exception: InMobileException)
        fun registrationDidSucceed(userAccountId: ByteArray, username: String)
        fun authenticationDidFail(exception: InMobileException)
        fun authenticationDidSucceed(userAccountId: ByteArray, username: String)
    }
}
