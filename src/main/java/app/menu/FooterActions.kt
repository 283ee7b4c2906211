package app.menu

/**
 * What the account menu's footer links do once their tap has been tracked.
 */
interface FooterActions {
    fun subscribeEmail()
    fun openDoNotSellForm()
    fun openPrivacyPolicy()
    fun openPrivacyRights()
    fun openTermsOfUse()
    fun navigateToAbout()
    fun navigateToContactUs()
    fun navigateToCustomAppIcon()
    fun openGuestServices(url: String?)
    fun openSecretSettings()
}
