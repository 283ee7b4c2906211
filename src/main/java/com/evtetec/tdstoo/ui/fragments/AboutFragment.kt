/*
 * Shows the about screen as Compose content inside a ComposeView, passing it the store-reported
 * app version, the saved app icon id and callbacks for opening the store, opening the bag and
 * going back. Dependencies are injected in onViewCreated, which also records a screen-view
 * analytics event.
 */
package com.evtetec.tdstoo.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import about.ui.AboutScreen
import analytics.AnalyticsUtils
import analytics2.PathAccountPage
import app.checkout.AppIconViewModel
import app.checkout2.GetBasketItemCount
import app.resources.StringResources
import app.sdk.SdkVersionConfigResolver
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.ui.activities.MainActivity
import javax.inject.Inject

class AboutFragment : NavigableFragment() {

    @Inject
    lateinit var getBasketItemsCount: GetBasketItemCount

    @Inject
    lateinit var getSdkVersionConfig: SdkVersionConfigResolver

    @Inject
    internal lateinit var factory: AppIconViewModel.AppIconViewModelFactory

    /**
     * Created on first access, so the injected factory must already be set. It is scoped to this
     * fragment and therefore outlives configuration changes.
     */
    private val viewModel: AppIconViewModel by lazy {
        ViewModelProvider(this, factory).get(AppIconViewModel::class.java)
    }

    /**
     * Falls back to an empty string when the resolver has no config or the config has no available
     * version.
     */
    private fun appVersionText() : String {
        val versionConfig = getSdkVersionConfig.getSdkVersionConfig()
        return versionConfig?.availableAppVersion ?: ""
    }

    private fun openPlayStore() {
        val intent =  Intent(Intent.ACTION_VIEW).apply {
            // Uses the store app's market scheme rather than a web link, so it only resolves when
            // a store app is installed.
            data = Uri.parse("market://details?id=com.evtetec.disneystore_goo")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device can open the store link; stay on this screen.
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            // The lambda reads the injected fields and appVersionText only when composition runs,
            // not when the view is built.
            setContent {
                AboutScreen(
                    remoteConfigurationManager = remoteConfigurationManager,
                    getBasketItemsCount = getBasketItemsCount,
                    playStoreCurrentAppVersion = appVersionText(),
                    appIconName = viewModel.savedIconId,
                    openPlayStore = { openPlayStore() },
                    navigateToMyBag = { navigator.openBag(requireActivity() as? MainActivity) },
                    onBack = { navigateBack() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the @Inject fields that the view model and the composed screen depend on.
        AndroidApplication.applicationComponent.inject(this)
        trackScreenView()
    }

    @Suppress("MagicNumber")
    private fun trackScreenView() {
        val pageNamePrefix: Bundle? = null
        val pageNamePostfix = getString(
            StringResources.analytics_param_about
        )
        // The page name is built only from the about-screen postfix, since the prefix bundle is
        // null.
        val pageName = AnalyticsUtils.buildPageName(pageNamePrefix, pageNamePostfix)

        // Non-null assertion: throws if buildPageName returns null.
        checkoutAnalyticsManager.track(PathAccountPage(pageName!!))
    }


}
