/*
 * Turns the login stream into UserSessionRegistered values. A session counts as registered only
 * when the response marks it as a registered session and its swid equals the swid currently held
 * by OneID.
 */
package app.session

import com.evtetec.id.android.OneID
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import javax.inject.Inject
import rx.Observable

class LoginSessionMapper @Inject constructor(
    private val login: LoginResponseHandler
) {

    /**
     * Map the login response into a domain [UserSessionRegistered].
     */
    fun observeSession(): Observable<UserSessionRegistered> =
        login.observeLogin().map { response -> getUserSessionRegistered(response) }

    private fun getUserSessionRegistered(response: LoginControllerResponse): UserSessionRegistered {
        // Because of short-circuit evaluation, the swid comparison is only made when the response
        // flag is true.
        val registered = response.isRegisteredUserSession && isCurrentSwid(response)
        return UserSessionRegistered(registered, response)
    }

    private fun isCurrentSwid(response: LoginControllerResponse): Boolean {
        val swid = OneID.shared().getSWID()
        return response.getSwid() == swid
    }
}
