/*
 * Receives a wrapped validation outcome and is asked to show link confirmation.
 */
package com.evtetec.wdpro.support.linking

import com.evtetec.wdpro.commons.ResponseEvent

interface ReservationLinkingListener {
    fun onValidationComplete(result: ResponseEvent<ValidationResult>)
    fun showLinkConfirmation()
}
