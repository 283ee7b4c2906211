/*
 * Contract for tracking the map reminder's last-shown time and whether it is due.
 */
package com.evtetec.wdpro.support.onetrust.googlemap.reminder

import java.util.Date

interface GoogleMapsReminderManager {
    val reminderLastShownAt: Long
    val isReminderMessageReadyToShow: Boolean
    fun updateReminderDate()
    fun updateReminderDateTo(date: Date)
}
