/*
 * Reports every feature as disabled: any featureId yields false.
 */
package com.evtetec.wdpro.commons.featureflag

import javax.inject.Inject

class FeatureFlagCheckImplementation @Inject constructor(): FeatureFlagDataHandler {
    override fun isFeatureflagEnable(featureId: String): Boolean {
        return false
    }
}
