/*
 * Single query that says whether the feature with this id is on.
 */
package com.evtetec.wdpro.commons.featureflag

interface FeatureFlagDataHandler {
    fun isFeatureflagEnable(featureId: String): Boolean
}
