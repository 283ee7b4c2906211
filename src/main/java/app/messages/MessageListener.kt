package app.messages

import androidx.annotation.StringRes

/**
 * Implemented by the host activity: shows messages and errors on behalf of its fragments.
 */
interface MessageListener {
    fun showMessage(message: String?)
    fun showMessage(@StringRes messageResource: Int)
    fun showMessageResource(@StringRes messageResource: Int)
    fun showError(error: Throwable?)
    fun showError(message: String?)
    fun showException(exception: Throwable?)
    fun onError(error: Throwable?)
}
