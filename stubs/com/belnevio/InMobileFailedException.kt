// Stand-in for the device-intelligence SDK's InMobileFailedException (com.belnevio; a device SDK
// Maven Central does not serve): a failed SDK call, with an optional code.
package com.belnevio

class InMobileFailedException : InMobileException {
    constructor(message: String?) : super(null, message)
    constructor(code: String?, message: String?) : super(code, message)
}
