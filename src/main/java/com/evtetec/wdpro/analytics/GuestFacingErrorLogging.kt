/*
 * Records a guest-facing error event, and each implementation decides where it goes.
 */
package com.evtetec.wdpro.analytics

interface GuestFacingErrorLogging {
    fun recordGuestFacingError(guestFacingErrorEvent: GuestFacingErrorEvent)
}
