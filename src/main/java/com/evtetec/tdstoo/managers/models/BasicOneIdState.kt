/*
 * Models three sign-in states; only the logged-in state carries a RegistrationState.
 */
package com.evtetec.tdstoo.managers.models

import com.evtetec.tdstoo.utils.Util

sealed class BasicOneIdState {
    object OnOneIDClosed : BasicOneIdState()
    object OnLoggedOut : BasicOneIdState()
    data class OnLoggedIn(val registeredState: RegistrationState) : BasicOneIdState()

    /**
     * Hands this state to Util for the registered-user check.
     */
    fun isRegisteredUserEvent(): Boolean = Util.isRegisteredUserEvent(this)
}
