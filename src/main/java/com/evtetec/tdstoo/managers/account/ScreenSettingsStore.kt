package com.evtetec.tdstoo.managers.account

/**
 * Flags deciding whether the notification and welcome screens should appear. Each setter has a
 * getter for the same flag.
 */
interface ScreenSettingsStore {

    /**
     * When set to true, we will show the notification screen.
     *
     * @param show    Sets whether this screen should be shown.
     */
    fun setShowNotificationScreen(show: Boolean)

    /**
     * Returns whether the notification screen should be shown.
     *
     * @return   True if it should be shown, otherwise False.
     */
    fun getShowNotificationScreen(): Boolean

    /**
     * When set to true, we will show the welcome screen.
     *
     * @param show    Sets whether this screen should be shown.
     */
    fun setShowWelcomeScreen(show: Boolean)

    /**
     * Returns whether the welcome screen should be shown.
     *
     * @return   True if it should be shown, otherwise False.
     */
    fun getShowWelcomeScreen(): Boolean
}
