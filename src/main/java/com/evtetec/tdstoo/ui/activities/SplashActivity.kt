package com.evtetec.tdstoo.ui.activities

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.loading.LoadContext
import app.resources.StringResources
import app.splash.BranchLinkHandler
import app.ui.binding.SplashBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.deeplinking.LinkRouter
import com.evtetec.tdstoo.managers.deeplinking.mapper.DeepLinkDetails
import com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager
import io.branch.referral.Branch
import javax.inject.Inject

/**
 * The launcher: shows the splash logo, runs the app's start-up load, then (after the terms alert
 * when one is due) opens MainActivity on its first tab and finishes.
 * activities/SplashActivityInjector fills the fields.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var loadContext: LoadContext

    @Inject
    lateinit var sessionValuesStore: SessionValuesStore

    @Inject
    lateinit var userSettingsStore: UserSettingsStore

    @Inject
    lateinit var termsConditionsManager: TermsConditionsManager

    lateinit var binding: SplashBinding

    /** The link this start opened with, as BranchLinkHandler mapped it; MainActivity opens its screen. */
    private var appLinkDetails: AppLinkDetails? = null
    private var deepLinkDetails: DeepLinkDetails? = null

    /** The terms alert while it is up, so a second resume does not show another. */
    private var termsDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidApplication.applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Starts the Branch session, which reports the link the app was opened with to BranchLinkHandler. */
    override fun onStart() {
        super.onStart()
        val handler = BranchLinkHandler(this, (application as AndroidApplication).analyticsManager,
            userSettingsStore, sessionValuesStore) { opened -> Log.d(TAG, "Branch session started, link opened: $opened") }
        Branch.sessionBuilder(this).withCallback(handler).withData(intent?.data).init()
    }

    fun setAppLinkDetails(details: AppLinkDetails) {
        appLinkDetails = details
    }

    fun setDeepLinkDetails(details: DeepLinkDetails) {
        deepLinkDetails = details
    }

    /** A link that can't be routed: the app opens as it does without one. */
    fun onBranchError(message: String) {
        Log.w(TAG, "Link not opened: $message")
    }

    override fun onResume() {
        super.onResume()
        loadContext.load { showTermsOrOpenMain() }
    }

    override fun onDestroy() {
        termsDialog?.dismiss()
        termsDialog = null
        super.onDestroy()
    }

    /**
     * While the remote configuration's terms window is open and the terms are not acknowledged, asks
     * first: accepting stores the acknowledgement, declining only closes the alert; either goes on.
     */
    private fun showTermsOrOpenMain() {
        if (termsDialog?.isShowing == true) return
        if (isFinishing || !termsConditionsManager.canShowDialog()) {
            openMain()
            return
        }
        termsDialog = AlertDialog.Builder(this)
            .setTitle(termsConditionsManager.getAlertTitle())
            .setMessage(termsConditionsManager.getAlertMessage())
            .setCancelable(false)
            .setPositiveButton(StringResources.terms_dialog_positive_text) { _, _ ->
                termsConditionsManager.termsAcknowledged(true)
                openMain()
            }
            .setNegativeButton(StringResources.terms_dialog_negative_text) { _, _ -> openMain() }
            .show()
    }

    private fun openMain() {
        if (isFinishing) return
        startActivity(MainActivity.Navigator.intentFor(this, intent?.getStringExtra(MainActivity.SELECTED_TAB)).apply {
            deepLinkDetails?.let { putExtra(LinkRouter.DEEP_LINK_DETAILS, it) }
            appLinkDetails?.let { putExtra(LinkRouter.APP_LINK_DETAILS, it) }
        })
        finish()
    }

    private companion object {
        const val TAG = "SplashActivity"
    }
}
