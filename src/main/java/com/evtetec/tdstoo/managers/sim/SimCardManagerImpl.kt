package com.evtetec.tdstoo.managers.sim

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Reads the SIM state from the system TelephonyManager; only a ready SIM counts as present.
 */
class SimCardManagerImpl(private val context: Context) : ISimCardManager {

    override fun hasSimCard(): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
    }
}
