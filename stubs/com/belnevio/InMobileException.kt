// Stand-in for the device-intelligence SDK's InMobileException (com.belnevio; a device SDK Maven
// Central does not serve): the SDK's error with a code, a message and the API method it came from.
package com.belnevio

open class InMobileException @JvmOverloads constructor(
    val errorCode: String?,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {
    var methodCode: String? = null

    override fun toString(): String = "InMobileException(code=$errorCode, method=$methodCode): $message"
}
