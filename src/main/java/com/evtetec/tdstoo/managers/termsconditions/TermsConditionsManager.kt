package com.evtetec.tdstoo.managers.termsconditions

import android.content.Context
import android.text.TextUtils
import app.resources.StringResources
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.utils.DateUtils
import com.evtetec.tdstoo.utils.Util
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Implements its own data listener, so the alert text and the decision to show it come from the
 * same stored config.
 */
@Singleton class TermsConditionsManager(
    private val context: Context,
    private val settingsStore: UserSettingsStore
) : TermsConditionsDataListener {

    /**
     * Determines whether or not to show terms/conditions dialog (true if not acknowledged already and a valid config to allow showing)
     *
     * @return boolean indicating whether or not dialog should be shown
     */
    fun canShowDialog(): Boolean {
        // verify alert not acknowledged and config is valid (the date is checked before the
        // duration, which parses it)
        return !isTermsAcknowledged() && alertLastUpdatedIsValid() && alertDurationValid()
    }

    /**
     * Determines whether or not alert duration specified by config is valid
     *
     * @return boolean indicating whether or not alert duration is valid
     */
    private fun alertDurationValid(): Boolean {
        // verify number of days exist and limit not exceeded
        return alertNumberOfDaysExist() && timeLimitNotExceeded()
    }

    /**
     * Determines whether or not alert last updated specified by config is valid
     *
     * @return boolean indicating whether or not last updated field is valid
     */
    private fun alertLastUpdatedIsValid(): Boolean {
        // verify last updated date not empty and proper format
        return dateNotEmpty() && dateProperlyFormatted()
    }

    /**
     * Determines if alert has been acknowledged by user
     *
     * @return boolean indicating terms/conditions have been acknowledged
     */
    private fun isTermsAcknowledged(): Boolean {
        // canShowDialog checks this first, so once the terms are acknowledged no config value is
        // read at all.
        return settingsStore.isTermsAlertAcknowledged()
    }

    /**
     * Checks if number of days field exists in config (not -1)
     *
     * @return boolean indicating whether or not number of days exist in config
     */
    private fun alertNumberOfDaysExist(): Boolean {
        // verify number of days not equal to -1
        return settingsStore.getTermsAlertNumberOfDays() != -1
    }

    /**
     * Checks if date field is not empty from config
     *
     * @return boolean indicating whether or not config for last updated date is empty
     */
    private fun dateNotEmpty(): Boolean {
        // TextUtils.isEmpty treats null and the empty string alike, so a missing config value also
        // fails here.
        return !TextUtils.isEmpty(settingsStore.getTermsAlertLastUpdatedConfig())
    }

    /**
     * Checks if date field is proper format from config
     *
     * @return boolean indicating whether or not config for last updated date is proper format
     */
    private fun dateProperlyFormatted(): Boolean {
        // Reached only after dateNotEmpty passed, because canShowDialog joins the checks with &&.
        return Util.isDateValid(settingsStore.getTermsAlertLastUpdatedConfig())
    }

    /**
     * Checks whether time limit exceeded
     *
     * @return boolean indicating whether or not time limit has been exceeded
     */
    private fun timeLimitNotExceeded(): Boolean {
        // Runs only when the day count is not -1 and the date passed its emptiness and format
        // checks.
        return DateUtils.timeLimitNotExceeded(
            DateUtils.configDateToMillis(settingsStore.getTermsAlertLastUpdatedConfig()),
            TimeUnit.DAYS,
            settingsStore.getTermsAlertNumberOfDays()
        )
    }

    /**
     * Set whether or not terms/conditions acknowledged
     *
     * @param acknowledged boolean indicating terms/conditions have been acknowledged by user
     */
    fun termsAcknowledged(acknowledged: Boolean) {
        // Passing false clears the stored flag, letting canShowDialog return true again while the
        // config still allows it.
        settingsStore.setTermsAlertAcknowledged(acknowledged)
    }

    /**
     * Returns alert message with updated date
     *
     * @return string for alert message (with updated date added)
     */
    override fun getAlertMessage() : String {
        return context.getString(
            StringResources.terms_dialog_message,
            Util.formatTermsConditionsDate(settingsStore.getTermsAlertLastUpdatedConfig())
        )
    }

    /**
     * Returns alert title
     *
     * @return string for alert title
     */
    override fun getAlertTitle() : String {
        return context.getString(StringResources.terms_dialog_title)
    }
}
