package navigation

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.ui.activities.BaseActivity

/**
 * Shows errors on the given activity's error popup; with a null activity nothing is shown.
 */
object ErrorNavigator {

    @JvmStatic
    fun showErrorMessage(
        environmentConfiguration: EnvironmentConfiguration,
        activity: BaseActivity?,
        errorString: String
    ) {
        activity?.showErrorMessage(errorString)
    }

    @JvmStatic
    fun showThrowableError(
        environmentConfiguration: EnvironmentConfiguration,
        activity: BaseActivity?,
        throwable: Throwable
    ) {
        activity?.showErrorMessage(NetworkErrorFactory.createMessage(throwable, activity))
    }
}
