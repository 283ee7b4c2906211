/*
 * Turns a checkout widget visibility change into a login. It registers a completion callback on
 * the session helper, then runs either the re-auth or the normal sign-in behavior. When login
 * completes, it runs the high-trust behavior.
 */
package app.checkout.bridge

import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget

class CheckoutLoginListener(
    private val sessionHelper: SessionHelper,
    private val signInBehavior: () -> Unit,
    private val reauthBehavior: () -> Unit,
    private val highTrustBehavior: () -> Unit
) : BaseCheckoutWidget.VisibilityListener {

    override fun onVisibilityChanged(showReAuth: Boolean) {
        startLogin(showReAuth)
    }

    private fun startLogin(showReAuth: Boolean) {
        sessionHelper.setLoginCompleteCallback { response ->
            onLoginComplete(response)
        }

        // True picks re-authentication; false picks the ordinary sign-in.
        if (showReAuth) {
            reauthBehavior.invoke()
        } else {
            signInBehavior.invoke()
        }
    }

    private fun onLoginComplete(response: LoginControllerResponse) {
        highTrustBehavior.invoke()
    }
}
