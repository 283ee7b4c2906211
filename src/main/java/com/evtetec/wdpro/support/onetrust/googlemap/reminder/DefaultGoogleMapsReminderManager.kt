/*
 * Decides when a reminder about the Google map setting is due. It keeps a last-shown timestamp in
 * shared preferences and compares its distance from now, in days, with a configured threshold.
 * Reading isReminderMessageReadyToShow has a side effect: when no timestamp is stored, it stores
 * the current time and returns false. The reminder is due only while the map toggle reports
 * enabled.
 */
package com.evtetec.wdpro.support.onetrust.googlemap.reminder

import android.content.Context
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggle
import java.util.Date

class DefaultGoogleMapsReminderManager(
    private val context: Context,
    private val liveConfigurations: LiveConfigurations,
    private val sharedPreferences: SharedPreferenceUtilityWrapper,
    private val time: Time,
    private val googleMapFeatureToggle: GoogleMapFeatureToggle
) : GoogleMapsReminderManager {

    /**
     * The threshold in days comes from the finder configuration, and any null along the chain
     * falls back to 30.
     */
    private val reminderDays: Int
        get() = liveConfigurations.getFinderConfiguration()?.config?.mapsToggleScreen?.googleMapsReminderDays
            ?: DEFAULT_REMINDER_DAYS

    override val reminderLastShownAt: Long
        get() = sharedPreferences.getLong(context, REMINDER_LAST_SHOWN_AT, INVALID_REMINDER_LAST_SHOWN_AT)

    override val isReminderMessageReadyToShow: Boolean
        get() {
            val lastShownAt = reminderLastShownAt
            // No date stored yet: start counting from now
            if (lastShownAt == INVALID_REMINDER_LAST_SHOWN_AT) {
                updateReminderDate()
                return false
            }

            // The current instant comes from static Time.getNow(), while the injected time
            // converts dates and counts days.
            val now = Time.getNow().time
            val currentDate: Date = time.getDate(now)
            val reminderLastShownAtDate: Date = time.getDate(lastShownAt)
            val daysBetween: Int = time.daysBetween(reminderLastShownAtDate, currentDate)
            val daysToRemind = reminderDays
            // With the default threshold of 30, a last-shown time 30 days ago gives true if the
            // map is enabled, and 29 days gives false.
            return googleMapFeatureToggle.isGoogleMapEnabled && daysBetween >= daysToRemind
        }

    override fun updateReminderDate() {
        val dateBeEnabled = Time.getNow().time
        sharedPreferences.putLong(context, REMINDER_LAST_SHOWN_AT, dateBeEnabled)
    }

    override fun updateReminderDateTo(date: Date) {
        sharedPreferences.putLong(context, REMINDER_LAST_SHOWN_AT, date.time)
    }

    companion object {
        private const val REMINDER_LAST_SHOWN_AT = "_REMINDER_LAST_SHOWN_AT_"
        private const val INVALID_REMINDER_LAST_SHOWN_AT = -1L
        private const val DEFAULT_REMINDER_DAYS = 30
    }
}
