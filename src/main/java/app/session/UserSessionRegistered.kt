package app.session

import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse

/**
 * The session state a login response maps to: whether it is a registered user's session, with the
 * response it came from.
 */
data class UserSessionRegistered(
    val isUserRegistered: Boolean,
    val loginResponse: LoginControllerResponse?
)
