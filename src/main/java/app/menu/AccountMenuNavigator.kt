package app.menu

import analytics2.MyAccountPage
import android.app.Activity
import androidx.fragment.app.Fragment
import app.extensions.navigateSafely
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import h7.p_2
import java.lang.ref.WeakReference

internal class AccountMenuNavigator(
    private val activity: Activity,
    private val fragment: Fragment,
    private val adobeAnalyticsManager: AdobeAnalyticsManager,
    private val analyticsManager: CheckoutAnalyticsManager,
    private val sessionHelper: SessionHelper,
    private val navigationHelper: p_2?
) : LoginCallback {

    /**
     * Held weakly so a pending callback does not keep the fragment alive. Each navigation is
     * skipped once the fragment is gone.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun onLoginSuccess() {
        fragmentRef.get()?.let { navigateSafely(it, NavigationDirections.toCustomAppIconFragment()) }
    }

    override fun onLoginError() {
        // The analytics event is sent before the fragment check, so it fires even when navigation
        // is skipped.
        adobeAnalyticsManager.onAddressBookClicked()
        fragmentRef.get()?.let { navigateSafely(it, NavigationDirections.toAddressBookFragment()) }
    }

    override fun onLoginResponse(response: LoginControllerResponse) {
        adobeAnalyticsManager.onPaymentCardsClicked()
        fragmentRef.get()?.let { navigateSafely(it, NavigationDirections.toPaymentCardsFragment()) }
    }

    /**
     * Logout never reads fragmentRef, so tracking and launchProfile still run after the fragment
     * is collected.
     */
    override fun onLogout() {
        adobeAnalyticsManager.onMyAccountClicked()
        analyticsManager.track(MyAccountPage())
        sessionHelper.launchProfile()
    }

    override fun onRememberChanged(remember: Boolean) {
        fragmentRef.get()?.let {
            // The remember flag travels to the destination as fromAppLink.
            navigateSafely(it, NavigationDirections.toOrderHistoryFragment().apply { fromAppLink = remember })
        }
    }
}
