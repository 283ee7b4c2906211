/*
 * Carries out the account footer's actions. Each override opens a web page, a fragment
 * destination, the newsletter flow or a settings activity, and several of them also record a
 * PathAccountPage analytics event. Page names come from AnalyticsUtils.buildPageName, which
 * combines the hosting activity's intent extras with a localized string. The activity and fragment
 * are read through weak references, and a Context captured at construction is used for every
 * string lookup.
 */
package app.menu

import analytics.AnalyticsUtils
import analytics2.PathAccountPage
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.extensions.navigateSafely
import app.resources.StringResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.id.android.OptionalConfigs
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.ui.activities.SecretSettingsActivity
import java.lang.ref.WeakReference
import java.util.HashMap

class FooterActionsHandler(
    private val activity: Activity,
    private val fragment: Fragment,
    private val analyticsManager: CheckoutAnalyticsManager,
    private val sessionHelper: SessionHelper,
    private val userInfoStore: UserInformationStore
) : FooterActions {

    private val activityRef = WeakReference(activity)
    private val fragmentRef = WeakReference(fragment)
    /**
     * The activity must have a base context when the handler is built, because !! throws
     * otherwise. That context is then kept for the handler's lifetime.
     */
    private val context: Context = activityRef.get()?.baseContext!!

    // Last 30 characters of the advertising id without dashes
    private val advertisingIdSuffix: String
        get() = userInfoStore.getGoogleAdvertisingId()
            .replace("-", "")
            .let { it.substring(if (it.length > 30) it.length - 30 else 0) }

    /**
     * Builds OptionalConfigs whose reporting values are a one-entry map holding the source under
     * the key "source".
     */
    private fun createOptionalRequestConfig(source: String): OptionalConfigs {
        return OptionalConfigs.OptionalConfigsBuilder().apply {
            reportingValues(HashMap<String, String>(1).apply { put("source", source) })
        }.build()
    }

    /**
     * The advertising id suffix is sent as the source reporting value. A 36-character id with four
     * dashes becomes 32 characters, and only its last 30 are sent. An id of 30 characters or fewer
     * after dash removal is sent whole. Tracking runs after the newsletter launch on every call.
     */
    override fun subscribeEmail() {
        sessionHelper.launchNewsletters(
            context.getString(StringResources.stores_newsletter),
            createOptionalRequestConfig(advertisingIdSuffix)
        )
        val pageName = AnalyticsUtils.buildPageName(
            activityRef.get()?.intent?.extras,
            context.getString(StringResources.analytics_param_join_email)
        )
        analyticsManager.track(PathAccountPage(pageName))
    }

    /**
     * Like openPrivacyPolicy and openTermsOfUse, this passes openUrlWithAction a lambda that
     * builds and tracks the page name with false as PathAccountPage's second argument.
     * openPrivacyRights passes no such lambda.
     */
    override fun openDoNotSellForm() {
        DeviceUtils2.openUrlWithAction(
            activityRef.get(),
            "https://privacyportal-de.onetrust.com/webform/ONETRUST_WEBFORM_ID/ONETRUST_FORM_ID"
        ) {
            val pageName = AnalyticsUtils.buildPageName(
                activityRef.get()?.intent?.extras,
                context.getString(StringResources.analytics_param_do_not_sell_info)
            )
            analyticsManager.track(PathAccountPage(pageName, false))
        }
    }

    override fun openPrivacyPolicy() {
        DeviceUtils2.openUrlWithAction(
            activityRef.get(),
            "https://privacy.example/en/"
        ) {
            val pageName = AnalyticsUtils.buildPageName(
                activityRef.get()?.intent?.extras,
                context.getString(StringResources.analytics_param_privacy_policy)
            )
            analyticsManager.track(PathAccountPage(pageName, false))
        }
    }

    override fun openPrivacyRights() {
        DeviceUtils2.openUrl(
            activityRef.get(),
            "https://privacy.example/en/current-privacy-policy/your-us-privacy-rights/"
        )
    }

    override fun openTermsOfUse() {
        DeviceUtils2.openUrlWithAction(
            activityRef.get(),
            "https://termsofuse.example/"
        ) {
            val pageName = AnalyticsUtils.buildPageName(
                activityRef.get()?.intent?.extras,
                context.getString(StringResources.analytics_param_terms_of_use)
            )
            analyticsManager.track(PathAccountPage(pageName, false))
        }
    }

    override fun navigateToAbout() {
        fragmentRef.get()?.let {
            it.navigateSafely(NavigationDirections.toAboutFragment())
        }
    }

    override fun navigateToContactUs() {
        fragmentRef.get()?.let {
            it.navigateSafely(
                NavigationDirections.toContactUs(
                    context.getString(StringResources.analytics_param_contact_us)
                )
            )
        }
    }

    override fun navigateToCustomAppIcon() {
        fragmentRef.get()?.let {
            it.navigateSafely(NavigationDirections.toCustomAppIconFragment())
        }
    }

    /**
     * A non-null url is opened directly and builds no page name. A null url navigates to the
     * in-app guest support screen with a page name from the intent extras, but only when the
     * fragment is still reachable.
     */
    override fun openGuestServices(url: String?) {
        if (url != null) {
            DeviceUtils2.openUrl(activityRef.get(), url)
        } else {
            fragmentRef.get()?.let {
                val pageName = AnalyticsUtils.buildPageName(
                    activityRef.get()?.intent?.extras,
                    context.getString(StringResources.analytics_param_guest_services)
                )
                it.navigateSafely(
                    NavigationDirections.toGuestSupport(pageName)
                )
            }
        }
    }

    /**
     * The activity is started from the fragment, so its result goes back to that fragment with
     * request code 2000. Nothing starts when the weak reference returns null.
     */
    override fun openSecretSettings() {
        val intent = Intent(context, SecretSettingsActivity::class.java)
        fragmentRef.get()?.startActivityForResult(intent, 2000)
    }
}
