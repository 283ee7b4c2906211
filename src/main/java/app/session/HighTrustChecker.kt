/*
 * Reports whether the current identity session is in high trust, as the injected session manager
 * reports it.
 */
package app.session

import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager
import javax.inject.Inject

class HighTrustChecker @Inject constructor(private val oneIdSessionManager: OneIdSessionManager) {
    fun isHighTrust(): Boolean = oneIdSessionManager.isInHighTrust
}
