// Stand-in for the device-intelligence SDK's InMobileFidoClientException (com.belnevio.auth; a device
// SDK Maven Central does not serve): a FIDO client failure with its code and message.
package com.belnevio.auth

import com.belnevio.InMobileException

class InMobileFidoClientException(code: String?, message: String?) : InMobileException(code, message) {
    constructor(message: String?) : this(null, message)
}
