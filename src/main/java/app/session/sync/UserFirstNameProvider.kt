/*
 * Returns the user's first name by reading it from the user information store on every call.
 */
package app.session.sync

import com.evtetec.tdstoo.managers.account.UserInformationStore
import javax.inject.Inject

class UserFirstNameProvider @Inject constructor(
    private val userInfoStore: UserInformationStore
) {
    fun getFirstName(): String = userInfoStore.getUserFirstName()
}
