/*
 * Holds app-level settings in the encrypted preferences from EncryptedStore: environment choices,
 * the startup asset path, screen-shown flags, analytics suppression, permission rationale flags,
 * the site timestamp and terms-alert state. Writes go through one shared editor, mostly with
 * apply; only the two rationale flags use commit. Terms acknowledgment is tied to a config
 * timestamp: acknowledging copies that timestamp into a local key, and the acknowledgment holds
 * only while the two still match, so a new config value asks for acknowledgment again.
 */
package remoteconfig.cache

import com.evtetec.tdstoo.managers.account.UserSettingsStore

import javax.inject.Inject

class UserSettingsPrefs @Inject internal constructor(shopDisneyEncryptedStore: EncryptedStore) :
    UserSettingsStore {

    private val prefs = shopDisneyEncryptedStore.prefs
    private val editor = prefs.edit()

    /**
     * Defaults to "", so callers get an empty string rather than null when nothing was saved,
     * although the return type stays nullable.
     */
    override fun getLastEnvironmentSaved(): String? {
        return prefs.getString(ENVIRONMENT_PREFERENCE_KEY, "")
    }

    override fun restoreLastEnvironmentSaved(lastPreferenceSaved: String) {
        editor.putString(ENVIRONMENT_PREFERENCE_KEY, lastPreferenceSaved).apply()
    }

    override fun setStartupAssetPath(path: String?) {
        editor
            .putString(STARTUP_ASSET_PATH_PREF_KEY, path)
            .apply()
    }

    override fun getStartupAssetPath(): String? {
        return prefs.getString(STARTUP_ASSET_PATH_PREF_KEY, null)
    }

    override fun hasShownWhatsNewToUser(): Boolean {
        return prefs.getBoolean(WHATSNEW_SHOWN, false)
    }

    override fun updateWhatsNewShownToUser(shown: Boolean) {
        editor.putBoolean(WHATSNEW_SHOWN, shown).apply()
    }

    override fun getLastNotificationsSettingsState(): Boolean {
        return prefs.getBoolean(NOTIFICATIONS_STATE_KEY, false)
    }

    override fun updateUserSettingsLastTrackedState(notificationsState: Boolean) {
        editor.putBoolean(NOTIFICATIONS_STATE_KEY, notificationsState).apply()
    }

    /**
     * Returns "" when unset; orEmpty also covers a null read.
     */
    override fun getRemoteConfigEnvironment(): String {
        return prefs.getString(REMOTE_CONFIG_ENVIRONMENT_KEY, "").orEmpty()
    }

    override fun setRemoteConfigEnvironment(switch: String) {
        editor.putString(REMOTE_CONFIG_ENVIRONMENT_KEY, switch).apply()
    }

    override fun getAvailableUpdateScreenVersion(): String {
        return prefs.getString(APP_UPDATE_NEEDED_KEY, "").orEmpty()
    }

    override fun setAvailableUpdateScreenVersion(availableUpdateScreenVersion: String) {
        editor.putString(APP_UPDATE_NEEDED_KEY, availableUpdateScreenVersion).apply()
    }

    override fun getSuppressHomeStateAnalytics(): Boolean {
        return prefs.getBoolean(SUPPRESS_HOME_STATE_ANALYTICS_KEY, false)
    }

    override fun setSuppressHomeStateAnalytics(lastPreferenceSaved: Boolean) {
        editor.putBoolean(SUPPRESS_HOME_STATE_ANALYTICS_KEY, lastPreferenceSaved).apply()
    }

    override fun getSuppressHomeActionAnalytics(): Boolean {
        return prefs.getBoolean(SUPPRESS_HOME_ACTION_ANALYTICS_KEY, false)
    }

    override fun setSuppressHomeActionAnalytics(lastPreferenceSaved: Boolean) {
        editor.putBoolean(SUPPRESS_HOME_ACTION_ANALYTICS_KEY, lastPreferenceSaved).apply()
    }

    /**
     * Defaults to true until a value is stored; the setter stores its argument as given.
     * getShowWelcomeScreen and useFlatProductDetail also default to true, unlike the other flags
     * here.
     */
    override fun getShowNotificationScreen(): Boolean {
        return prefs.getBoolean(SHOW_NOTIFICATION_SCREEN, true)
    }

    override fun setShowNotificationScreen(isNotificationScreenAlreadyShown: Boolean) {
        editor.putBoolean(SHOW_NOTIFICATION_SCREEN, isNotificationScreenAlreadyShown).apply()
    }

    override fun getShowWelcomeScreen(): Boolean {
        return prefs.getBoolean(SHOW_WELCOME_SCREEN, true)
    }

    override fun setShowWelcomeScreen(isWelcomeScreenAlreadyShown: Boolean) {
        editor.putBoolean(SHOW_WELCOME_SCREEN, isWelcomeScreenAlreadyShown).apply()
    }

    override fun getRationaleMessageShownCamera(): Boolean {
        return prefs.getBoolean(RATIONALE_MESSAGE_SHOWN_CAMERA, false)
    }

    /**
     * Flushed with commit, unlike most setters here, so the flag is on disk before the call
     * returns.
     */
    override fun putRationaleMessageShownCamera(isAlreadyShown: Boolean) {
        editor.putBoolean(RATIONALE_MESSAGE_SHOWN_CAMERA, isAlreadyShown).commit()
    }

    override fun getRationaleMessageShownContacts(): Boolean {
        return prefs.getBoolean(RATIONALE_MESSAGE_SHOWN_CONTACTS, false)
    }

    override fun putRationaleMessageShownContacts(isAlreadyShown: Boolean) {
        editor.putBoolean(RATIONALE_MESSAGE_SHOWN_CONTACTS, isAlreadyShown).commit()
    }

    /**
     * This key is only read in this class, never written; with nothing stored it returns "".
     */
    override fun getTermsAlertLastUpdatedConfig(): String? {
        return prefs.getString(TERM_PREFERENCE_LAST_UPDATED_CONFIG_KEY, "")
    }

    /**
     * Returns -1 when no count has been stored.
     */
    override fun getTermsAlertNumberOfDays(): Int {
        return prefs.getInt(TERM_PREFERENCE_NUMBER_OF_DAYS, -1)
    }

    /**
     * Stores the flag, then copies the current config timestamp into the local key. Example:
     * config "A" gives local "A", and isTermsAlertAcknowledged returns true; once config changes
     * to "B", the check fails until this runs again.
     */
    override fun setTermsAlertAcknowledged(value: Boolean) {
        editor.putBoolean(TERM_ALERT_SHOWN_PREF_KEY, value).apply()
        saveTermsLastUpdatedLocal()
    }

    /**
     * The changed check runs first and short-circuits, so a stored true flag counts only while the
     * local and config timestamps agree.
     */
    override fun isTermsAlertAcknowledged(): Boolean {
        return !termsChangedSinceLocal() && prefs.getBoolean(TERM_ALERT_SHOWN_PREF_KEY, false)
    }

    override fun getSiteDateTimeStamp(): String {
        return prefs.getString(SITE_DATE_TIME_STAMP, "").orEmpty()
    }

    override fun setSiteDateTimeStamp(siteDate: String) {
        editor.putString(SITE_DATE_TIME_STAMP, siteDate).apply()
    }

    override fun useFlatProductDetail(): Boolean {
        return prefs.getBoolean(FLAT_PRODUCT_DETAIL_PREF_KEY, true)
    }

    override fun setUseFlatProductDetail(value: Boolean) {
        editor.putBoolean(FLAT_PRODUCT_DETAIL_PREF_KEY, value).apply()
    }


    /**
     * Defaults to "", the same default as the config read, so with neither key stored the two
     * compare equal and the terms count as unchanged.
     */
    private fun termsLastUpdatedLocal(): String? {
        return prefs.getString(TERM_PREFERENCE_LAST_UPDATED_LOCAL_KEY, "")
    }

    /**
     * Kotlin == compares strings by value and handles null on either side.
     */
    private fun termsChangedSinceLocal() =
        !(termsLastUpdatedLocal() == getTermsAlertLastUpdatedConfig())

    /**
     * Reads the config timestamp at save time; a later change to it is not copied until the next
     * acknowledgment.
     */
    private fun saveTermsLastUpdatedLocal() {
        editor
            .putString(
                TERM_PREFERENCE_LAST_UPDATED_LOCAL_KEY, getTermsAlertLastUpdatedConfig()
            )
            .apply()
    }

    /**
     * Keys in the shared file; none of them repeat the strings used by SessionSource or
     * UserInformationPrefs.
     */
    companion object {
        private val FLAT_PRODUCT_DETAIL_PREF_KEY = "use_flat_product_detail"
        private val ENVIRONMENT_PREFERENCE_KEY = "environment"
        private val REMOTE_CONFIG_ENVIRONMENT_KEY = "remote_config_environment"
        private const val TERM_PREFERENCE_LAST_UPDATED_CONFIG_KEY =
            "terms_conditions_last_updated_config"
        private const val TERM_PREFERENCE_LAST_UPDATED_LOCAL_KEY =
            "terms_conditions_last_updated_local"
        private const val TERM_PREFERENCE_NUMBER_OF_DAYS = "terms_conditions_number_of_days"
        private const val TERM_ALERT_SHOWN_PREF_KEY = "terms_alert_shown"
        private const val NOTIFICATIONS_STATE_KEY = "LAST_NOTIFICATIONS_STATE_KEY"
        private const val STARTUP_ASSET_PATH_PREF_KEY = "startup_asset_path"
        private const val WHATSNEW_SHOWN = "whats_new_shown"
        private const val APP_UPDATE_NEEDED_KEY = "available_update_screen_shown_version"
        private const val SUPPRESS_HOME_STATE_ANALYTICS_KEY = "suppress_home_state_analytics"
        private const val SUPPRESS_HOME_ACTION_ANALYTICS_KEY = "suppress_home_action_analytics"
        private const val SHOW_NOTIFICATION_SCREEN = "show_notification_screen"
        private const val SHOW_WELCOME_SCREEN = "show_welcome_screen"
        private const val RATIONALE_MESSAGE_SHOWN_CAMERA = "rationaleMessageShownCamera"
        private const val RATIONALE_MESSAGE_SHOWN_CONTACTS = "rationaleMessageShownContacts"
        private const val SITE_DATE_TIME_STAMP = "site_date_time_stamp"
    }
}
