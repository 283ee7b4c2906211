/*
 * Receives the result of Branch session setup for the splash activity and routes the link it
 * carries. An error or missing data reports false through the init callback. Otherwise the
 * callback gets whether a Branch or non-Branch link was opened, before any routing happens. Links
 * using either branded scheme go to the deep-link manager and all others go to the app-link
 * manager, and both managers pass their parsed details back to the activity. Web-only payloads
 * skip this choice and take the app-link path with web URL forcing on.
 */
package app.splash

import analytics.branch.BranchLinkAnalytics
import android.net.Uri
import android.net.UrlQuerySanitizer
import app.extensions.optStringOrNull
import app.resources.StringResources
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.applinking.AppLinkingManager
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.deeplinking.DeepLinkingManager
import com.evtetec.tdstoo.managers.deeplinking.mapper.DeepLinkDetails
import com.evtetec.tdstoo.ui.activities.SplashActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Handles Branch link events.
 */
class BranchLinkHandler(
        private val entryPointActivity: SplashActivity,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
        private val settingsStore: UserSettingsStore,
        private val sessionValuesStore: SessionValuesStore,
        private val initializedCallback: (Boolean) -> Unit
) : Branch.BranchReferralInitListener {

    /**
     * A non-null error takes the error path, and the link data is then ignored.
     */
    override fun onInitFinished(
            data: JSONObject?,
            error: BranchError?
    ) = if (error == null) handleBranchData(data) else onError(error.message)

    /**
     * Determines if a given URL is of either shopdisney or disneystore scheme.
     *
     * @param urlString The string to be evaluated.
     * @return True if the given URL is Disney Store, false otherwise.
     */
    private fun isBrandedLink(urlString: String): Boolean {
        val uri = Uri.parse(urlString)
        return uri.isShopDisneyScheme()
    }

    private fun handleBranchData(linkData: JSONObject?) {
        if (linkData == null) {
            initializedCallback(false)
            return
        }
        // Missing keys default to false and null, so a payload with neither key reports false.
        val branchLinkData = linkData.optBoolean("+clicked_branch_link", false)
        val isNonBranchOpen = !linkData.optStringOrNull("+non_branch_link").isNullOrEmpty()
        // The callback fires before routing, so its value says only whether a link was opened, not
        // whether routing succeeded.
        initializedCallback(branchLinkData || isNonBranchOpen)
        // this handles the case of forcing web url to app case scenario
        if (linkData.isWebOnlyPayload()) {
            handleForcedAppLink(linkData)
            return
        }
        if (branchLinkData) {
            handleCanonicalUrl(linkData)
        } else {
            handleNonBranchLink(linkData)
        }
    }

    /**
     * The scheme prefix is added only when neither branded word appears anywhere in the string.
     * For example, "product/123" gains the prefix, but an http URL containing either word is left
     * as it is.
     */
    private fun String?.toShopDisneyUrl() = this?.let {
        if (!this.contains("shopdisney") && !this.contains("disneystore")) "shopdisney://$this" else this
    }

    private fun Uri?.isShopDisneyScheme():Boolean {
        return this?.let {
            it.scheme == "shopdisney" ||
                    it.scheme == "disneystore" } ?: false
    }

    private fun String.isWebOnlyUrl(): Boolean {
        // this uri param indicates that the link should be handled via web url
        val webOnlyQueryParam = UrlQuerySanitizer(this).getValue("\$web_only").toBoolean()
        val webOnlyDevParam = contains("#no_ul")
        return webOnlyQueryParam || webOnlyDevParam
    }

    /**
     * org.json getBoolean accepts a boolean or the strings "true"/"false", and any other value
     * throws JSONException.
     */
    private fun JSONObject.isWebOnlyPayload() = if (this.has("\$web_only")) this.getBoolean("\$web_only") else false

    private fun handleCanonicalUrl(linkData: JSONObject) {
        linkData.optStringOrNull("\$canonical_url")?.run {
            if (isBrandedLink(this)) {
                routeDeepLink(linkData)
            } else {
                routeAppLink(linkData, false)
            }
            // Tracking runs only when a canonical URL is present, and only after routing has been
            // attempted.
            checkoutAnalyticsManager.track(BranchLinkAnalytics(linkData))
        }
    }

    private fun routeAppLink(linkData: JSONObject, forceWebUrl: Boolean) =
            linkData.optStringOrNull("\$canonical_url")?.run {
                validateAppLink(this, forceWebUrl)
            }
                    ?: entryPointActivity.onBranchError(entryPointActivity.getString(StringResources.branch_parameter_not_found, "\$canonical_url"))

    private fun routeDeepLink(linkData: JSONObject) =
            linkData.optStringOrNull("\$canonical_url")?.toShopDisneyUrl()?.run {
                validateDeepLink(Uri.parse(this))
            }
                    ?: entryPointActivity.onBranchError(entryPointActivity.getString(StringResources.branch_parameter_not_found, "\$canonical_url"))

    private fun validateAppLink(url: String, forceWebUrl: Boolean) =
            AppLinkingManager(::processAppLink, settingsStore, sessionValuesStore)
                    .validateAppLink(Uri.parse(url), forceWebUrl)

    private fun validateDeepLink(uri: Uri) {
        val deepLinkingManager = DeepLinkingManager(::processDeepLink, settingsStore)
        try {
            deepLinkingManager.validateDeepLink(uri)
        } catch (ex: IllegalArgumentException) {
            entryPointActivity.onBranchError(ex.message ?: "Deep link not valid")
        }
    }

    private fun handleNonBranchLink(linkData: JSONObject) {
        // A missing +non_branch_link does nothing here, because the init callback has already
        // reported the result.
        linkData.optStringOrNull("+non_branch_link")?.let {
            val uri = Uri.parse(it)
            if (uri.isShopDisneyScheme()) {
                validateDeepLink(uri)
            } else {
                validateAppLink(it, it.isWebOnlyUrl())
            }
        }
    }

    private fun handleForcedAppLink(linkData: JSONObject) =
        routeAppLink(linkData, forceWebUrl = true)

    private fun processAppLink(details: AppLinkDetails) = entryPointActivity.setAppLinkDetails(details)

    private fun processDeepLink(details: DeepLinkDetails) = entryPointActivity.setDeepLinkDetails(details)

    /**
     * Reports the message to the activity first, then signals that setup failed.
     */
    private fun onError(message: String) {
        entryPointActivity.onBranchError(message)
        initializedCallback(false)
    }
}
