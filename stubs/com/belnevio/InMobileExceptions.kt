// Stand-ins for the device-intelligence SDK's exception classes (com.belnevio; a device SDK Maven
// Central does not serve): each is an InMobileException with an error code and a message.
package com.belnevio

class InvalidResponseException : InMobileException {
    constructor(message: String?) : super(null, message)
    constructor(code: String?, message: String?) : super(code, message)
}

class InMobileNetworkException(code: String?, message: String?) : InMobileException(code, message)

class InvalidParameterException(code: String?, message: String?) : InMobileException(code, message)

class InvalidConfigException : InMobileException {
    constructor(message: String?) : super(null, message)
    constructor(code: String?, message: String?) : super(code, message)
}

class SDKLicenseException(code: String?, message: String?) : InMobileException(code, message)

class SdkNotRegisteredException(code: String?, message: String?) : InMobileException(code, message)

/** A biometric prompt's error: the platform's error code and text. */
class BiometricAuthException(val biometricErrorCode: Int, errString: CharSequence?) :
    InMobileException("BIOMETRIC_AUTH_ERROR", errString?.toString())
