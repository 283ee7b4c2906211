// Stand-in for the device-intelligence SDK's AuthenticateParams (com.belnevio.auth; a device SDK
// Maven Central does not serve): the server's registration request and the request code a
// biometric authentication is started with; plain data.
package com.belnevio.auth

object AuthenticateParams {
    /** The server's registration request (its JSON) for one user. */
    data class RegistrationRequest(val userName: String?, val requestJson: String)

    /** The code the prompt's result comes back with. */
    data class RequestCode(val code: Int)
}
