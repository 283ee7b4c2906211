/*
 * Exposes the custom-controller login call. The Observable is returned unchanged, so scheduling
 * and error handling are left to whoever subscribes.
 */
package app.api

import com.evtetec.tdstoo.network.SessionCustomControllerAdapter
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import rx.Observable

class LoginService(
    private val sessionCustomController: SessionCustomControllerAdapter
) {

    fun login(): Observable<LoginControllerResponse> =
        sessionCustomController.customControllerLogin()
}
