/*
 * Hosts a hybrid web screen that asks the user for wallet consent and returns the answer to the
 * caller as an activity result. onCreate reads the wallet JWT, consent flag and optional analytics
 * service class from the intent built by newInstance, and binds that service.
 * setupHybridCoordinator builds the web coordinator from an encrypted asset config and registers
 * this activity as its listener. onStart loads the entry point and pushes tokens. Web callbacks
 * then set shared flags on CardValidator, and finishWithMergedCards ends the flow.
 * setupWalletConfigurations reads mHybridCoordinator and the token plugin, so both must exist
 * before onStart runs.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.security.AESDecryptionHandler
import com.evtetec.wdpro.databinding.WalletMergeActivityBinding
import com.evtetec.wdpro.payments.models.PaymentsEnvironment
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService.DpayAnalyticsBinder
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePlugin
import com.welvilin.ee.wallet.ui.activities.WalletHybridActivity
import com.welvilin.ee.wallet.ui.configs.WalletHybridConfig
import com.welvilin.ee.wallet.ui.plugins.SSOTokenUpdateNotifyPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletHybridSendMessagePlugin
import com.welvilin.ee.wallet.ui.plugins.WalletHybridTriggerPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletModalSendMessagePlugin
import com.welvilin.ee.wallet.ui.plugins.WalletModalTriggerPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletTokenUpdateNotifyPlugin
import com.welvilin.ee.ra.rahybrid.factory.HybridCoordinatorFactory
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import javax.inject.Inject

@Instrumented
class WalletMergeActivity : WalletHybridActivity() {

    private lateinit var binding: WalletMergeActivityBinding
    /**
     * Stays empty when the launching intent has no WALLET_JWT extra; that empty value is still
     * sent in every token notification.
     */
    private var walletJwt = ""
    private var mWalletUiEntryPointId: String? = null
    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION
    /**
     * Set to true once the analytics binder arrives and back to false when the service
     * disconnects.
     */
    private var mBound: Boolean? = false
    /**
     * Null until onServiceConnected runs, so analytics events that arrive before binding are
     * dropped by the safe calls below.
     */
    internal var aService: DpayAnalyticsService? = null
    /**
     * Non-null only when a service class was bound in onCreate; onDestroy uses it to decide
     * whether to unbind.
     */
    private var analyticsService: Class<DpayAnalyticsService>? = null
    private var TAG = "WalletMergeActivity"
    private var providedConsent: Boolean = false
    /**
     * Guards onReady so tokens are resent only on the first walletApplicationReady message.
     */
    private var loadedSuccessfully = false
    /**
     * Allows exactly one token resend after an expiry error; a second expiry error ends the flow.
     */
    private var reloadAttempted = false
    private val dpayAnalyticsConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the bound service returns a DpayAnalyticsBinder; any other binder
            // throws here.
            val binder = service as DpayAnalyticsBinder
            aService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    @Inject
    lateinit var decryptionHandler: AESDecryptionHandler

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory
    private lateinit var viewModel: PaymentViewModel

    @Inject
    lateinit var env: PaymentsEnvironment

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this activity reloads the entry point and resends
        // both tokens.
        setupWalletConfigurations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when a bind was attempted in onCreate, pairing each bindService with one
        // unbindService.
        analyticsService?.let { unbindService(dpayAnalyticsConnection) }
    }

    /**
     * Called when the page starts loading
     */
    override fun onStart(webView: WebView, url: String) {
        LogInstrumentation.d(TAG, "WebViewLifecyclePluginListener.onStart(): url is $url")

    }

    /**
     * Called when the page has finished loading.
     */
    override fun onFinish(webView: WebView, url: String) {
        LogInstrumentation.d(TAG, "WebViewLifecyclePluginListener.onFinish(): URL is $url")

    }

    /**
     * Called while the WebView is loading.
     */
    override fun onLoading(webView: WebView, progressValue: Int, url: String) {
        // Progress at 100 or more hides the spinner; postValue lets this run off the main thread,
        // and the observer in onCreate applies it.
        if (progressValue >= 100) {
            viewModel.isLoading().postValue(false)
        }
        LogInstrumentation.d(
            TAG,
            "WebViewLifecyclePluginListener.onLoading(): Progress is $progressValue, URL : $url"
        )
    }

    /**
     * Called when the web page is ready for user interaction.
     */
    override fun onReady(webView: WebView, jsonResponse: String, url: String) {
        // The payload is compared as a JSON string, including its quotes, so an unquoted
        // walletApplicationReady does not match.
        if (jsonResponse == "\"walletApplicationReady\"" && !loadedSuccessfully) {
            loadedSuccessfully = true
            // Sends the wallet JWT again once the page is ready, since tokens sent in onStart may
            // arrive before the page can take them.
            mWalletTokenUpdateNotifyPlugin.notifyTokenUpdate(walletJwt)
            updateAuthToken(CardValidator.authzToken)
        }

        LogInstrumentation.d(
            TAG,
            "WebViewLifecyclePluginListener.onReady(): JSON Response: is $jsonResponse, URL is $url"
        )
    }

    /**
     * Called when the close was called in wallet UI
     */
    override fun didReceiveClose(commandParameters: String) {
        LogInstrumentation.d(
            TAG,
            "WebViewLifecyclePluginListener.didReceiveClose(): commandParameters is $commandParameters"
        )
        // Branch order matters: parameters containing both wallet-consent-no and
        // wallet-consent-yes finish with consent false.
        when {
            commandParameters.contains("wallet-consent-no") -> {
                finishWithMergedCards(false)
            }
            commandParameters.contains("wallet-consent-yes") -> {
                finishWithMergedCards(true)
            }
            // A close after a recorded lookup error ends the flow as declined, which also resets
            // the error flag.
            CardValidator.walletLookupError -> {
                finishWithMergedCards(false)
            }
            else -> {
                // A plain close finishes without setting a result and flags that the merge screen
                // should be shown again.
                clearHybridListeners()
                CardValidator.shouldShowWalletMerge = true
                finish()
            }
        }
    }

    /**
     * Called when an error occurs within the .html.
     */
    override fun didReceiveError(webErrorMessage: String) {
        LogInstrumentation.e(
            TAG,
            "WebViewLifecyclePluginListener.didReceiveError(): webErrorMessage is $webErrorMessage"
        )

        // Hides the spinner for every error, whether or not the flow continues.
        viewModel.isLoading().postValue(false)

        // Resend the tokens on the first authentication cookie / JWT expired error.
        if (!reloadAttempted && (webErrorMessage.contains("auth_cookie_expired") || webErrorMessage.contains(
                "WALLET_JWT_EXPIRED"
            ))
        ) {
            // For example, a first WALLET_JWT_EXPIRED error lands here and resends both tokens; a
            // second one goes to the else branch and finishes.
            reloadAttempted = true
            mWalletTokenUpdateNotifyPlugin.notifyTokenUpdate(walletJwt)
            mSSOTokenUpdateNotifyPlugin.notifyTokenUpdate(CardValidator.authzToken)
        } else {
            // Every error after the retry, and every non-expiry error, marks a lookup error; only
            // expiry errors also finish, so other errors leave the page open until close or back.
            CardValidator.walletLookupError = true

            // Don't finish on other than Authentication cookie expired error
            // also sets auth_cookie_expired message to display alert again.
            if (webErrorMessage.contains("auth_cookie_expired") || webErrorMessage.contains("WALLET_JWT_EXPIRED")) {
                // Stores the expiry message on CardValidator before finishing, with consent false.
                CardValidator.authTimeout = true
                CardValidator.authTimeoutMessage = webErrorMessage
                finishWithMergedCards(false)
            }
        }
    }

    /**
     * Adds the wallet modal and hybrid messaging plugins to the given plugin list.
     */
    private fun updatePluginList(updatedPlugin: MutableList<PluginConfig>): MutableList<PluginConfig> {
        // Each entry carries only an id; the ids match the plugin classes passed to
        // HybridCoordinatorFactory.create.
        val walletModalSendMessagePlugin = PluginConfig()
        val walletModalTriggerPlugin = PluginConfig()
        val walletHybridSendMessagePlugin = PluginConfig()
        val walletHybridTriggerPlugin = PluginConfig()
        walletModalSendMessagePlugin.id = "WalletModalSendMessagePlugin"
        walletModalTriggerPlugin.id = "WalletModalTriggerPlugin"
        walletHybridSendMessagePlugin.id = "WalletHybridSendMessagePlugin"
        walletHybridTriggerPlugin.id = "WalletHybridTriggerPlugin"

        // Appends to and returns the same list it was given, so callers receive the config's own
        // list with four more entries.
        updatedPlugin.add(walletModalSendMessagePlugin)
        updatedPlugin.add(walletModalTriggerPlugin)
        updatedPlugin.add(walletHybridSendMessagePlugin)
        updatedPlugin.add(walletHybridTriggerPlugin)

        return updatedPlugin
    }

    /**
     * Called when the page load or page ready times out.
     */
    override fun onTimeout(webView: WebView, timeoutType: Int, description: String, url: String) {
        // Maps the timeout code to a label for logging only; unknown codes log an empty label.
        val timeoutMethod = when (timeoutType) {
            2002 -> "WebView Finish Timed-out"
            5001 -> "Page Ready Timed-out"
            else -> ""
        }
        LogInstrumentation.e(
            TAG,
            "WebViewLifecyclePluginListener.onTimeout() Time : $timeoutMethod, Description : $description, URL : $url"
        )
        // A timeout does not close the screen; it only marks the lookup error, so a later close or
        // back finishes with consent false.
        CardValidator.walletLookupError = true
    }
    /**
     * Called when a critical problem has occurred that is not expected during normal,
     * day-to-day usage.
     */
    override fun onError(webView: WebView, errorType: Int, errorCode: Int, description: String, url: String) {
        // Same pattern as onTimeout: the label is for logging, and the error only sets the flag
        // without finishing.
        val errorMessage = when (errorType) {
            4001 -> "System"
            4002 -> "Status Code"
            else -> ""
        }
        LogInstrumentation.e(
            TAG,
            "WebViewLifecyclePluginListener.onError() Type: $errorMessage, Error Code: $errorCode, Description: $description, URL : $url"
        )
        CardValidator.walletLookupError = true

    }

    /**
     * Called when the page load has been cancelled.
     */
    override fun onCancel(webView: WebView, cancelType: Int, url: String) {
        val cancelMessage = when (cancelType) {
            3001 -> "Navigation"
            3002 -> "Blocked"
            else -> ""
        }
        LogInstrumentation.e(
            TAG,
            "WebViewLifecyclePluginListener.onCancel(): Cancelled because of $cancelMessage, URL is $url"
        )
        // Unlike timeouts and errors, a cancelled load ends the flow at once, as declined.
        finishWithMergedCards(false)
    }

    override fun onReceivedTrackActionData(
        webAnalyticsPlugin: WebAnalyticsPlugin,
        stateTitle: String?,
        contextDataMap: Map<String, Any>?
    ) {
        aService?.trackAction(stateTitle, contextDataMap)
    }

    override fun onReceivedTrackStateData(
        webAnalyticsPlugin: WebAnalyticsPlugin,
        stateTitle: String?,
        contextDataMap: Map<String, Any>?
    ) {
        // Only the state title is forwarded; contextDataMap is not passed on for state events.
        aService?.trackState(stateTitle)
    }

    override fun onBackPressed() {
        // After a lookup error, back returns a declined result instead of a plain back navigation.
        if (CardValidator.walletLookupError) {
            finishWithMergedCards(false)
        } else {
            // Otherwise back leaves without a result, and the merge screen is flagged to be shown
            // again.
            CardValidator.shouldShowWalletMerge = true
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the screen content out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        (application as PaymentsComponentProvider).paymentsComponent.inject(this)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel::class.java)
        super.onCreate(savedInstanceState)
        binding = WalletMergeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the empty default when the extra is missing.
        intent.getStringExtra("WALLET_JWT")?.let { walletJwt = it }
        providedConsent = intent.getBooleanExtra("providedConsent", false)
        // Reads the key displayStlye as newInstance writes it; a missing or wrong-typed value
        // falls back to HYPERION.
        displayStyle =
            intent.getSerializableExtra("displayStlye") as? PaymentDisplayType
                ?: PaymentDisplayType.HYPERION
        // newInstance always puts this extra, but it may hold null; the safe cast then gives null
        // and no service is bound.
        if (intent.hasExtra("clientInterface")) {
            val clientService =
                intent.getSerializableExtra("clientInterface") as? Class<DpayAnalyticsService>
            clientService?.let {
                analyticsService = it
                startAnalyticsService(it)
            }
        }
        // Shows the spinner only when the loading value is exactly true; null or false hides it.
        viewModel.isLoading().observe(this) {
            binding.loadingWalletSpinner.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }


    override fun setupHybridCoordinator() {
        // The config ships as an encrypted asset, is decrypted to a string and then parsed as JSON
        // into WalletHybridConfig.
        val walletMergeConfigAsString =
            decryptionHandler.decryptAssetFile("dpay_wallet_merge_config.bin")
        val buffer =
            BufferedReader(InputStreamReader(ByteArrayInputStream(walletMergeConfigAsString.toByteArray())))
        val walletHybridConfig = GsonInstrumentation.fromJson(
            Gson(),
            buffer,
            WalletHybridConfig::class.java
        )
        // Adds the four messaging plugin configs before the coordinator is built, since the
        // coordinator is created from this config.
        val updatedPluginList = updatePluginList(walletHybridConfig.hybridWebConfig.plugins)
        walletHybridConfig.hybridWebConfig.plugins = updatedPluginList

        mHybridCoordinator = HybridCoordinatorFactory.create(
            this,
            walletHybridConfig.hybridWebConfig,
            listOf(
                SSOTokenUpdateNotifyPlugin::class.java,
                WalletTokenUpdateNotifyPlugin::class.java,
                WalletModalSendMessagePlugin::class.java,
                WalletModalTriggerPlugin::class.java,
                WalletHybridSendMessagePlugin::class.java,
                WalletHybridTriggerPlugin::class.java,
                WebViewLifecyclePlugin::class.java
            ),
             listOf()
        )
        // Token plugins are looked up by id after creation; setupWalletConfigurations, onReady and
        // didReceiveError use them.
        mSSOTokenUpdateNotifyPlugin =
            mHybridCoordinator.getPlugin("SSOTokenUpdateNotifyPlugin") as SSOTokenUpdateNotifyPlugin
        mWalletTokenUpdateNotifyPlugin =
            mHybridCoordinator.getPlugin("WalletTokenUpdateNotifyPlugin") as WalletTokenUpdateNotifyPlugin
        setupNativeModal(mHybridCoordinator)
        val pageEventsPlugin =
            mHybridCoordinator.getPlugin("PageEventsPlugin") as PageEventsPlugin
        // Registers this activity for page events and lifecycle callbacks; clearHybridListeners
        // undoes both.
        pageEventsPlugin.setListener(this)
        val hybridLifecyclePlugin =
            mHybridCoordinator.getPlugin("WebViewLifecyclePlugin") as WebViewLifecyclePlugin

        hybridLifecyclePlugin.setListener(this)

        // Puts the coordinator's web fragment into the frame layout so the page is shown.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.activity_wallet_ui_frame_layout,
                mHybridCoordinator.getFragment()
            )
            .commit()
        mSSOTokenUpdateNotifyPlugin =
            mHybridCoordinator.getPlugin("SSOTokenUpdateNotifyPlugin") as SSOTokenUpdateNotifyPlugin

    }

    /**
     * Detaches this activity from both plugins so no further web callbacks reach it once the flow
     * ends.
     */
    private fun clearHybridListeners() {
        val pageEventsPlugin =
            mHybridCoordinator.getPlugin("PageEventsPlugin") as PageEventsPlugin
        pageEventsPlugin.setListener(null)
        val hybridLifecyclePlugin =
            mHybridCoordinator.getPlugin("WebViewLifecyclePlugin") as WebViewLifecyclePlugin

        hybridLifecyclePlugin.setListener(null)
    }

    private fun finishWithMergedCards(
        providedConsent: Boolean
    ) {
        // Listeners are cleared first so callbacks arriving during finish cannot run the finishing
        // logic twice.
        clearHybridListeners()
        // Resets the lookup error for the next run and marks the merge flow as completed on
        // CardValidator.
        CardValidator.walletLookupError = false
        CardValidator.walletMergeFlowCompleted = true
        val result = Intent()
        // The parameter shadows the field of the same name, so the result carries the caller's
        // argument, not the value read from the intent.
        result.putExtra("hasProvidedConsent", providedConsent)
        // Result code 828 with the hasProvidedConsent extra is what the caller receives for every
        // finish made through this method.
        setResult(828, result)
        finish()
    }

    private fun setupWalletConfigurations() {
        // Built from the environment name and the consent flag; with consent true the id ends in
        // -true, otherwise in -false.
        mWalletUiEntryPointId =
            "wallet-ui-consent-" + env.paymentServiceEnvironment.name + "-" + providedConsent

        // The double-bang is safe only because the id was assigned on the line above.
        mHybridCoordinator.loadEntryPoint(mWalletUiEntryPointId!!, mapOf())
        updateAuthToken(CardValidator.authzToken)
        mWalletTokenUpdateNotifyPlugin.notifyTokenUpdate(walletJwt)
    }

    private fun startAnalyticsService(clientService: Class<DpayAnalyticsService>) {
        val analyticsServiceIntent = Intent(this, clientService)
        // BIND_AUTO_CREATE starts the service if needed; aService is filled in later, through
        // dpayAnalyticsConnection.
        bindService(analyticsServiceIntent, dpayAnalyticsConnection, Context.BIND_AUTO_CREATE)
    }

    companion object {

        /**
         * JvmOverloads also gives Java callers a form without analyticsService, which then
         * defaults to null.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(context: Context,
                        jwt: String,
                        hasProvidedConsent: Boolean,
                        displayStyle: PaymentDisplayType,
                        analyticsService: Class<DpayAnalyticsService>? = null
                        ): Intent {
            val intent = Intent(context, WalletMergeActivity::class.java)
            intent.putExtra("WALLET_JWT", jwt)
            intent.putExtra("providedConsent", hasProvidedConsent)
            // The key is spelled displayStlye, matching the read in onCreate; both must change
            // together.
            intent.putExtra("displayStlye", displayStyle)
            intent.putExtra("clientInterface", analyticsService)
            // CLEAR_TOP reuses an existing instance in the task and closes activities above it
            // instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
