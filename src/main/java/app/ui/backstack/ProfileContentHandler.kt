package app.ui.backstack

/**
 * Optionally implemented by the host activity: told when a sign-in from a profile screen succeeds,
 * and asked to reset the content of its tabs.
 */
interface ProfileContentHandler {
    fun onLoginSuccess()
    fun resetContent()
}
