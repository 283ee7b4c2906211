/*
 * Contract for reading and writing whether OneTrust is enabled.
 */
package com.evtetec.wdpro.support.onetrust

interface OneTrustFeatureToggle {

    fun isOneTrustEnabled(): Boolean

    fun setOneTrustEnablement(isEnable: Boolean)
}
