/*
 * Sealed set of session states: a loaded APPSession, a high-trust requirement with login status,
 * an error, or Cleared.
 */
package app.checkout.state

import com.evtetec.tdstoo.network.models.app.APPSession

sealed class SessionState {
    data class SessionData(val appSession: APPSession) : SessionState()
    data class RequiredHighTrust(val isLoggedIn: Boolean) : SessionState()
    data class GlobalErrorEvent(val error: Throwable) : SessionState()
    object Cleared : SessionState()
}
