/*
 * Persistence contract the session works through. Each kind of data has its own store, get and
 * delete calls: public tokens are keyed by client id and application data by app name, while the
 * user and the compact profile are single slots. Nullable getters let an implementation report
 * that nothing is stored.
 */
package com.evtetec.wdpro.httpclient.authentication

import com.evtetec.wdpro.httpclient.Constants
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications
import com.evtetec.wdpro.httpclient.authentication.model.DisneyUser
import java.lang.reflect.Type

/**
 * Where the session keeps the user, the public tokens per client, the applications and the
 * compact profile between launches.
 */
interface UserDataStorage {
    fun storeUserData(user: DisneyUser)

    fun getUserData(): DisneyUser?

    fun deleteUserData()

    fun storePublicToken(clientId: String, token: PublicToken)

    fun getPublicToken(clientId: String): PublicToken?

    fun deletePublicToken(clientId: String)

    fun setSessionEvent(sessionEvent: Constants.SessionEvent)

    /**
     * Non-null, unlike the other getters, so an implementation has to return some event even after
     * resetSessionEvent.
     */
    fun getSessionEvent(): Constants.SessionEvent

    fun resetSessionEvent()

    fun deleteApplicationData(appName: String)

    fun getApplicationData(appName: String): DisneyApplications?

    fun storeApplicationData(appName: String, data: DisneyApplications)

    fun deleteCompactProfile()

    /**
     * The caller supplies the Type to read back, since storeCompactProfile takes Any and its
     * signature carries no type.
     */
    fun <T : Any?> getCompactProfile(type: Type): T?

    fun storeCompactProfile(compactProfile: Any)
}
