package com.evtetec.tdstoo.managers.account

/**
 * Extends ScreenSettingsStore, so it also holds the notification and welcome screen flags.
 */
interface UserSettingsStore : ScreenSettingsStore {

    /**
     * Determines if the user has been shown what's new yet
     */
    fun hasShownWhatsNewToUser(): Boolean
    fun updateWhatsNewShownToUser(shown: Boolean)

    /**
     * Saves whether the camera rationale message was shown.
     */
    fun putRationaleMessageShownCamera(rationaleShown: Boolean)
    fun getRationaleMessageShownCamera(): Boolean

    /**
     * Saves whether the contacts rationale message was shown.
     */
    fun putRationaleMessageShownContacts(rationaleShown: Boolean)
    fun getRationaleMessageShownContacts(): Boolean

    /**
     * Sets the remote config environment.
     *
     * @param environment   Environment name
     */
    fun setRemoteConfigEnvironment(environment: String)
    /**
     * Getter for the value set by setRemoteConfigEnvironment. It is non-null, so callers always
     * get a String.
     */
    fun getRemoteConfigEnvironment(): String

    /**
     * getLastEnvironmentSaved can return null, but this takes a non-null String, so callers must
     * check first.
     */
    fun restoreLastEnvironmentSaved(lastPreferenceSaved: String)
    fun getLastEnvironmentSaved(): String?

    fun useFlatProductDetail(): Boolean
    fun setUseFlatProductDetail(useFlatPDP: Boolean)

    fun setSiteDateTimeStamp(siteDate: String)
    fun getSiteDateTimeStamp(): String

    fun setAvailableUpdateScreenVersion(availableUpdateScreenVersion: String)
    fun getAvailableUpdateScreenVersion(): String

    fun setStartupAssetPath(path: String?)
    fun getStartupAssetPath(): String?

    fun setTermsAlertAcknowledged(shown: Boolean)
    fun isTermsAlertAcknowledged(): Boolean
    fun getTermsAlertLastUpdatedConfig(): String?
    fun getTermsAlertNumberOfDays(): Int

    fun updateUserSettingsLastTrackedState(areNotificationsEnabled: Boolean)
    fun getLastNotificationsSettingsState(): Boolean

    /**
     * Home action and home state analytics are suppressed by separate flags. AppLinkingManager
     * sets both for suppressed app links.
     */
    fun setSuppressHomeActionAnalytics(suppressAnalytics: Boolean)
    fun getSuppressHomeActionAnalytics(): Boolean
    fun setSuppressHomeStateAnalytics(suppressAnalytics: Boolean)
    fun getSuppressHomeStateAnalytics(): Boolean
}
