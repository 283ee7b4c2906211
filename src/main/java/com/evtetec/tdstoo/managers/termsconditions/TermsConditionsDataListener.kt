package com.evtetec.tdstoo.managers.termsconditions

/**
 * Data provided for terms and conditions alert
 */
interface TermsConditionsDataListener {
    /**
     * Title and message are read together to build the terms and conditions alert.
     */
    fun getAlertTitle(): String
    fun getAlertMessage(): String
}
