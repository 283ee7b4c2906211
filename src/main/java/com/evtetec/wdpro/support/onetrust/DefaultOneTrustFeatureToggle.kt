/*
 * Stores the OneTrust on/off flag as a shared-preference boolean under a private key. Reading it
 * gives false until setOneTrustEnablement has written a value.
 */
package com.evtetec.wdpro.support.onetrust

import android.content.Context
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper

class DefaultOneTrustFeatureToggle(
    private val context: Context,
    private val sharedPreferences: SharedPreferenceUtilityWrapper
) : OneTrustFeatureToggle {

    override fun isOneTrustEnabled(): Boolean {
        // Gives false when nothing has been saved under the key yet.
        return sharedPreferences.getBoolean(context, ONE_TRUST_FEATURE_FLAG, false)
    }

    override fun setOneTrustEnablement(isEnable: Boolean) {
        sharedPreferences.putBoolean(context, ONE_TRUST_FEATURE_FLAG, isEnable)
    }

    companion object {
        private const val ONE_TRUST_FEATURE_FLAG = "_OneTrustFeatureToggle_"
    }
}
