/*
 * Implements LoginCallback by turning each callback into an account-menu action. Four callbacks
 * navigate the fragment to a fixed destination, three of them after logging an Adobe analytics
 * event. onLogout instead logs two events and opens the profile through the session helper.
 * Navigation goes through navigateSafely on the fragment read from a weak reference, and it runs
 * only when that reference still returns the fragment.
 */
package app.menu

import analytics2.MyAccountPage
import android.app.Activity
import androidx.fragment.app.Fragment
import app.extensions.navigateSafely
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import androidx.navigation.NavController
import java.lang.ref.WeakReference

internal class AccountMenuNavigator(
    private val activity: Activity,
    private val fragment: Fragment,
    private val adobeAnalyticsManager: AdobeAnalyticsManager,
    private val analyticsManager: CheckoutAnalyticsManager,
    private val sessionHelper: SessionHelper,
    private val navigationHelper: NavController?
) : LoginCallback {

    private val fragmentRef = WeakReference(fragment)

    override fun onLoginSuccess() {
        fragmentRef.get()?.let { it.navigateSafely(NavigationDirections.toCustomAppIconFragment()) }
    }

    override fun onLoginError() {
        adobeAnalyticsManager.onAddressBookClicked()
        fragmentRef.get()?.let { it.navigateSafely(NavigationDirections.toAddressBookFragment()) }
    }

    /**
     * The response is never read, so any call, including one with null, leads to the payment cards
     * screen.
     */
    override fun onLoginResponse(response: LoginControllerResponse?) {
        adobeAnalyticsManager.onPaymentCardsClicked()
        fragmentRef.get()?.let { it.navigateSafely(NavigationDirections.toPaymentCardsFragment()) }
    }

    override fun onLogout() {
        adobeAnalyticsManager.onMyAccountClicked()
        analyticsManager.track(MyAccountPage())
        sessionHelper.launchProfile()
    }

    /**
     * The remember flag is passed to the destination as its from-app-link argument.
     */
    override fun onRememberChanged(remember: Boolean) {
        fragmentRef.get()?.let {
            it.navigateSafely(NavigationDirections.toOrderHistoryFragment().apply { setFromAppLink(remember) })
        }
    }
}
