/*
 * Receives login, account-creation, login-screen-closed and error events from OneIdSessionManager.
 */
package com.evtetec.tdstoo.managers.oneid

import com.evtetec.id.android.OneIDError

interface SessionEventsListener {

    fun onSessionOperationError(error: OneIDError?)

    fun onUserLoggedIn()

    fun onAccountCreated()

    fun onLoginScreenClosed()

}
