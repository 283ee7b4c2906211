/*
 * Contract for sending the user from an activity to permission settings.
 */
package com.evtetec.wdpro.support.onetrust.googlemap.reminder

import android.app.Activity

interface GoogleMapsReminderResultHandler {
    fun navigateToPermissionSettings(activity: Activity?)
}
