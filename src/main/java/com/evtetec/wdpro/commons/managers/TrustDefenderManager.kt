/*
 * Wraps the injected TrustDefenderMobile instance in one app-wide object that starts ThreatMetrix
 * profiling runs. startProfiling registers a notifier that only logs the status code, sets a new
 * session ID and then sends the profile request. sessionID reads the SDK's current value, so it
 * matches the most recent run. tidyUp forwards to the SDK's cleanup.
 */
package com.evtetec.wdpro.commons.managers

import android.content.Context
import com.evtetec.wdpro.commons.R
import com.evtetec.wdpro.dlog.DLog
import com.threatmetrix.TrustDefenderMobile.ProfileNotifyBase
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager to handle ThreatMetrix profiling.
 */
@Singleton
class TrustDefenderManager @Inject constructor(
    private var context: Context,
    private var trustDefenderMobile: TrustDefenderMobile
) {

    val sessionID: String
        get() = trustDefenderMobile.sessionID

    fun startProfiling() {
        try {
            trustDefenderMobile.setCompletionNotifier(ProfileNotifyBase { code ->
                DLog.i("ThreatMetrix: TrustDefenderMobile.THMStatusCode: $code")
                if (code == TrustDefenderMobile.THMStatusCode.THM_OK) {
                    DLog.i("ThreatMetrix: TrustDefenderProfile Success")
                }
            })
        } catch (e: InterruptedException) {
            DLog.e("Could not start ThreatMetrix: TrustDefenderProfile", e)
        }

        // A new random UUID on every call tags each run separately; it is set before
        // doProfileRequest so the request carries it.
        trustDefenderMobile.sessionID = UUID.randomUUID().toString()
        trustDefenderMobile.doProfileRequest(context, context.getString(R.string.threat_metrix_org_id))
    }

    fun tidyUp() {
        trustDefenderMobile.tidyUp()
    }
}
