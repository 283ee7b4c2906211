/*
 * Builds the two account menus as lists of labelled click actions and exposes the user's first
 * name as LiveData. Footer-style entries in the more menu each record an analytics event through
 * the checkout analytics manager and then call the matching FooterActions method. Profile entries
 * call LoginCallback methods, most of them gated by ensureHighTrust, which may defer the action
 * until a re-authentication completes. Remote configuration decides whether the custom app icon
 * entry appears and which guest support URL is passed on. The session's login state decides which
 * of the two lists carries that entry.
 */
package app.checkout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics3.SelectCustomIconEvent
import app.footer.links.AboutFooterLink
import app.footer.links.ContactUsFooterLink
import app.footer.links.DoNotSellFooterLink
import app.footer.links.GuestServicesFooterLink
import app.footer.links.JoinEmailListFooterLink
import app.footer.links.OrderHistoryFooterLink
import app.footer.links.PrivacyPolicyFooterLink
import app.footer.links.PrivacyRightsFooterLink
import app.footer.links.TermsOfUseFooterLink
import app.menu.FooterActions
import app.menu.LoginCallback
import app.resources.StringResources
import app.session.sync.UserFirstNameProvider
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import com.evtetec.tdstoo.network.models.viewtypes.profile.MoreMenuItem
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileInfoMenuItem
import com.evtetec.tdstoo.utils.StringUtil

/**
 * Holds no menu state between calls: each getter rebuilds its list from scratch, so remote
 * configuration and login changes are picked up on the next call.
 */
class AccountMenuViewModel(
    private val getUserFirstName: UserFirstNameProvider,
    private val context: Context,
    private val sessionHelper: SessionHelper,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
    private val remoteConfigManager: RemoteConfigurationManager,
) : ViewModel() {
    /**
     * Backing store for getFirstNameState; its value is overwritten on every call, and because it
     * is assigned through value, that call has to be made on the main thread.
     */
    private val stateLiveData = MutableLiveData<String>()

    private fun trackCustomAppIcon() {
        checkoutAnalyticsManager.track(
            SelectCustomIconEvent()
        )
    }

    /**
     * Like the other open helpers below, the event is tracked before the listener runs, so the
     * click is recorded even if the navigation call throws.
     */
    private fun openDoNotSell(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            DoNotSellFooterLink()
        )
        moreMenuListener.openDoNotSellForm()
    }

    private fun openGuestSupport(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            GuestServicesFooterLink()
        )
        moreMenuListener.openGuestServices(getGuestSupportUrl())
    }

    private fun openJoinEmail(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            JoinEmailListFooterLink()
        )
        moreMenuListener.subscribeEmail()
    }

    private fun trackOrderHistoryClick() {
        checkoutAnalyticsManager.track(
            OrderHistoryFooterLink()
        )
    }

    private fun openPrivacyPolicy(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            PrivacyPolicyFooterLink()
        )
        moreMenuListener.openPrivacyPolicy()
    }

    private fun openTermsOfUse(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            TermsOfUseFooterLink()
        )
        moreMenuListener.openTermsOfUse()
    }

    /**
     * Returns null when the guest support config is absent or its externalUrl fails
     * StringUtil.hasValidUrl, so openGuestServices receives either a URL that passed that check or
     * null.
     */
    private fun getGuestSupportUrl(): String? {
        val externalUrl = remoteConfigManager.remoteConfiguration.guestSupportConfig()
            ?.externalUrl
        return if (StringUtil.hasValidUrl(externalUrl)) externalUrl else null
    }

    // Runs the action right away for high-trust sessions, otherwise after re-authentication.
    private fun ensureHighTrust(function: () -> Unit) {
        if (sessionHelper.isUserInHighTrust) {
            function()
        } else {
            sessionHelper.launchReauth()
            // A callback is registered for each deferred action; if the session is still not
            // high-trust when resumeAfterLogin runs, the action is dropped without running.
            sessionHelper.setLoginCompleteCallback { response -> resumeAfterLogin(function, response) }
        }

    }

    /**
     * Ignores the login response and re-checks the session instead, so the decision rests on
     * SessionHelper state rather than on what the response reports.
     */
    private fun resumeAfterLogin(clickAction: () -> Unit, response: LoginControllerResponse) {
        if (sessionHelper.isUserInHighTrust) {
            clickAction()
        }
    }

    private fun isCustomIconsEnabled2() =
        remoteConfigManager.remoteConfiguration.isCustomIconsEnabled()

    private fun isNonReleaseBuild() = !"release".contains("release")

    private fun openAbout(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            AboutFooterLink()
        )
        moreMenuListener.navigateToAbout()
    }

    private fun openStatePrivacyRights(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            PrivacyRightsFooterLink()
        )
        moreMenuListener.openPrivacyRights()
    }

    private fun openContactUs(moreMenuListener: FooterActions) {
        checkoutAnalyticsManager.track(
            ContactUsFooterLink()
        )
        moreMenuListener.navigateToContactUs()
    }

    /**
     * Returns a new mutable list on each call, and every lambda captures the listener passed here.
     * When the custom icon entry is added it goes to index 0, so the eight fixed entries shift
     * down by one; for example, privacy policy moves from index 3 to 4.
     */
    fun getMoreMenuItems(moreMenuListener: FooterActions): MutableList<MoreMenuItem> {
        val items = mutableListOf(
            MoreMenuItem(
                context.getString(StringResources.more_guest_support)
            ) { openGuestSupport(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_join_email)
            ) { openJoinEmail(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_contact_us)
            ) { openContactUs(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_privacy_policy)
            ) { openPrivacyPolicy(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_us_state_privacy_rights)
            ) { openStatePrivacyRights(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_do_not_sell_my_personal_information)
            ) { openDoNotSell(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_terms_of_use)
            ) { openTermsOfUse(moreMenuListener) },
            MoreMenuItem(
                context.getString(StringResources.more_about)
            ) { openAbout(moreMenuListener) }
        )
        // This branch is for logged-out users only; logged-in users get the entry from
        // getProfileInfoItems instead, so with the flag on it appears in just one of the two lists
        // for a given session.
        if (isCustomIconsEnabled2() && !sessionHelper.isUserLoggedIn) {
            items.add(
                0, MoreMenuItem(
                    context.getString(StringResources.info_custom_app_icon),
                    true,
                    {
                        // Tracking happens here rather than in openCustomAppIcon, so calling that
                        // public method directly records no event.
                        trackCustomAppIcon()
                        openCustomAppIcon(moreMenuListener)
                    },
                )
            )
        }
        if (isNonReleaseBuild()) {
            items.add(
                MoreMenuItem(
                    context.getString(StringResources.more_secret_settings)
                ) { moreMenuListener.openSecretSettings() }
            )
        }

        return items
    }

    /**
     * Three of the four fixed entries wrap their callback in ensureHighTrust; the order history
     * entry goes through navigateOrderHistory, which applies the same check itself.
     */
    fun getProfileInfoItems(profileInfoListener: LoginCallback): MutableList<ProfileInfoMenuItem> {
        val items = mutableListOf(
            ProfileInfoMenuItem(
                context.getString(StringResources.info_edit_profile)
            ) { ensureHighTrust { profileInfoListener.onLogout() } },
            ProfileInfoMenuItem(
                context.getString(StringResources.info_new_order_history)
            ) { navigateOrderHistory(profileInfoListener, false) },
            ProfileInfoMenuItem(
                context.getString(StringResources.info_address_book)
            ) { ensureHighTrust { profileInfoListener.onLoginError() } },
            ProfileInfoMenuItem(
                context.getString(StringResources.payment_methods)
            ) { ensureHighTrust { profileInfoListener.onLoginResponse(null) } }
        )
        // The entry is appended at the end here, unlike the more menu, where it is inserted first.
        if (isCustomIconsEnabled2() && sessionHelper.isUserLoggedIn) {
            items.add(
                ProfileInfoMenuItem(
                    context.getString(StringResources.info_custom_app_icon),
                    true,
                    {
                        trackCustomAppIcon()
                        profileInfoListener.onLoginSuccess()
                    },
                )
            )
        }

        return items
    }

    /**
     * Reads the provider synchronously on each call and returns the same LiveData instance, so
     * observers registered after an earlier call also see the refreshed name.
     */
    fun getFirstNameState(): LiveData<String> {
        stateLiveData.value = getUserFirstName.getFirstName()

        return stateLiveData
    }

    fun openCustomAppIcon(moreMenuListener: FooterActions) {
        moreMenuListener.navigateToCustomAppIcon()
    }

    /**
     * Both the tracking and the callback sit inside ensureHighTrust, so a click that needs
     * re-authentication is recorded only when the deferred action actually runs.
     */
    fun navigateOrderHistory(profileInfoListener: LoginCallback, remember: Boolean) {
        ensureHighTrust {
            trackOrderHistoryClick()
            profileInfoListener.onRememberChanged(remember)
        }
    }

    class AccountMenuViewModelFactory(
        private val getUserFirstName: UserFirstNameProvider,
        private val context: Context,
        private val sessionHelper: SessionHelper,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
        private val remoteConfigManager: RemoteConfigurationManager,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always constructs an AccountMenuViewModel from the dependencies
         * this factory was given.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return AccountMenuViewModel(
                getUserFirstName,
                context,
                sessionHelper,
                checkoutAnalyticsManager,
                remoteConfigManager,
            ) as T
        }
    }
}
