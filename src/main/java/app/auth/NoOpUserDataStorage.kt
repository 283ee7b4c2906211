/*
 * Implements UserDataStorage as a storage that keeps nothing: every store, delete and reset call
 * returns without effect, and every getter reports absence. The user, public token, application
 * data and compact profile reads return null, and the session event read returns GENERIC. A caller
 * that stores a value and reads it back always gets that empty answer, so nothing carries over
 * between calls.
 */
package app.auth

import com.evtetec.wdpro.httpclient.Constants
import com.evtetec.wdpro.httpclient.authentication.PublicToken
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications
import com.evtetec.wdpro.httpclient.authentication.model.DisneyUser
import java.lang.reflect.Type

class NoOpUserDataStorage : UserDataStorage {
    override fun storeUserData(user: DisneyUser) {

    }

    override fun getUserData(): DisneyUser? = null

    override fun deleteUserData() {

    }

    override fun storePublicToken(clientId: String, token: PublicToken) {

    }

    override fun getPublicToken(clientId: String): PublicToken? = null

    override fun deletePublicToken(clientId: String) {

    }

    override fun setSessionEvent(sessionEvent: Constants.SessionEvent) {

    }

    /**
     * Returns GENERIC whatever was passed to setSessionEvent, since that call records nothing.
     */
    override fun getSessionEvent(): Constants.SessionEvent = Constants.SessionEvent.GENERIC

    override fun resetSessionEvent() {

    }

    override fun deleteApplicationData(appName: String) {

    }

    override fun getApplicationData(appName: String): DisneyApplications? = null

    override fun storeApplicationData(appName: String, data: DisneyApplications) {

    }

    override fun deleteCompactProfile() {

    }

    override fun <T : Any?> getCompactProfile(type: Type): T? = null

    override fun storeCompactProfile(compactProfile: Any) {

    }
}
