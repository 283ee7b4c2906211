package com.evtetec.tdstoo.utils.medallia

/**
 *
 * A set of functions required to enable and show Medallia's in-app surveys
 *
 */
interface MedalliaHelper {

    /**
     * Implementations are expected to report through isReady whether the survey SDK finished
     * initialising.
     */
    fun setCustomParameters()
    fun loadForm()
    fun disableSurvey()
    fun enableSurveys()
    fun setMedalliaReady(isReady: Boolean)
    val isReady : Boolean
}
