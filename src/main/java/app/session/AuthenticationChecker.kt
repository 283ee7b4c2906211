/*
 * Reports whether the user is authenticated by reading the flag held in the injected session
 * values store.
 */
package app.session

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import javax.inject.Inject

class AuthenticationChecker @Inject constructor(private val sessionStore: SessionValuesStore) {

    fun isUserAuthenticated(): Boolean =
        sessionStore.isUserAuthenticated()
}
