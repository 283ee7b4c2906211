/*
 * Shows a contact-us web page inside a WebView. The URL, the link rules and a page-title suffix
 * come from a navigation profile fetched from remote configuration. onViewCreated injects
 * dependencies and builds the link command factory and the profile loader. onResume starts the
 * profile load once, and onProfileLoaded loads the page and stores the custom settings. The nested
 * WebViewClient checks every request and navigation against the AppLinkMatcher and passes handled
 * links to LinkCommandFactory, whose commands call this fragment's sink methods to open an app
 * tab, an external URL or the dialer.
 */
package com.evtetec.tdstoo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter
import com.evtetec.tdstoo.network.models.CustomSettings
import com.evtetec.tdstoo.network.models.WebNavigationProfile
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import app.api.WebNavigationProfileLoader
import app.checkout2.GetBasketItemCount
import app.links.AppLinkMatcher
import app.resources.StringResources as SR
import app.ui.binding.GuestSupportBinding
import app.ui.binding.LayoutToolbarNoLogoNoSearchBinding
import app.extensions.setDebouncedClickListener
import app.ui.interaction.DeviceUtils2
import analytics2.PathAccountPage
import fragments.GuestSupportFragmentArgs
import javax.inject.Inject
import web.link.ExternalLinkCommand
import web.link.InternalAppLinkCommand
import web.link.LinkCommandFactory
import web.link.PhoneLinkCommand

@Instrumented
class GuestSupportFragment :
    NavigableFragment(),
    WebNavigationProfileLoader.OnFinishedListener,
    ExternalLinkCommand.ExternalLinkSink, PhoneLinkCommand.PhoneLinkSink, InternalAppLinkCommand.InternalAppLinkSink {

    @Inject lateinit var getBasketItemsCount: GetBasketItemCount
    @Inject lateinit var remoteConfigurationAdapter: RemoteConfigurationAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView. The getters below then return null, so
     * late WebView callbacks and back presses leave the UI untouched.
     */
    private var binding: GuestSupportBinding? = null
    private val toolbarBinding
        get() = binding?.toolbarLayout
    private val webView
        get() = binding?.webView

    private val viewModel: GuestSupportFragmentArgs by navArgs()
    /**
     * Text removed from page titles before they appear in the toolbar. It stays empty until a
     * loaded profile supplies custom settings, and an empty suffix leaves titles unchanged.
     */
    private var pageTitleSuffix: String = ""

    /**
     * Holds the profile loader's subscriptions. Clearing it in onStop cancels a load that is still
     * in flight.
     */
    private val disposables = rx.subscriptions.CompositeSubscription()
    private lateinit var navigationFactory: LinkCommandFactory
    private lateinit var webNavigationProfilesRepository: WebNavigationProfileLoader
    /**
     * profilesRequested stops onResume from requesting the profile twice. profileLoaded records
     * that the answer arrived, so onStop knows whether to allow a new request.
     */
    private var profilesRequested = false
    private var profileLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GuestSupportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!profilesRequested) {
            profilesRequested = true
            showLoader()
            webNavigationProfilesRepository.loadProfile(this)
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // If clearing the subscriptions cut off an unfinished load, this lets the next onResume
        // start it again. Once the profile has loaded, returning to the screen does not reload it.
        if (!profileLoaded) profilesRequested = false
        hideLoader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because remoteConfigurationAdapter and getBasketItemsCount
        // are read a few lines below.
        AndroidApplication.applicationComponent.inject(this)

        // A new view has a new, empty WebView, so the flags are reset and the next onResume loads
        // the profile and page again.
        profilesRequested = false
        profileLoaded = false
        // The fragment serves as all three link sinks. The factory must exist before any
        // navigation reaches shouldOverrideUrlLoading, which reads it.
        navigationFactory = LinkCommandFactory(this, this, this)
        webNavigationProfilesRepository = WebNavigationProfileLoader(remoteConfigurationAdapter, disposables)
        checkoutAnalyticsManager.track(PathAccountPage(viewModel.analyticsPath))

        registerBackPressedCallback()
        setupContactUs()
        updateBagCount()
        adjustSoftInputMode()
    }

    override fun onProfileLoaded(webNavigationProfile: WebNavigationProfile?, urlMatcher: AppLinkMatcher) {
        profileLoaded = true
        // A null profile leaves the WebView hidden, but the loader is still hidden below so it
        // does not spin forever.
        if (null != webNavigationProfile) {
            loadWebPage(resolveNavigationUrl(webNavigationProfile), urlMatcher)
            // The suffix stored here is read by onPageFinished when it sets the toolbar title.
            applyCustomSettings(webNavigationProfile.customSettings)
        }
        hideLoader()
    }

    // region InternalAppLinkCommand.InternalAppLinkSink
    override fun openInternalApp(sectionTab: String?) {
        navigator.openMainTab(requireContext(), sectionTab)
    }
    // endregion

    // region ExternalLinkCommand.ExternalLinkSink
    override fun openExternal(url: String?) {
        DeviceUtils2.openExternalUrl(context, url)
    }
    // endregion

    // region PhoneLinkCommand.PhoneLinkSink
    override fun dialPhone(url: String?) {
        DeviceUtils2.openDialer(activity, url)
    }
    // endregion

    private fun resolveNavigationUrl(navigationProfile: WebNavigationProfile): String? {
        // Prefers the Android-specific URL. If both are null, loadWebPage shows the WebView
        // without loading anything.
        return navigationProfile.defaultUrlAndroid ?: navigationProfile.defaultUrl
    }

    private fun setupContactUs() {
        toolbarBinding?.apply {
            setToolbarTitle(this, getString(SR.contactus_title))

            backButton.setOnClickListener { navigateBack() }
            bagIcon.lottieView.setDebouncedClickListener { openMainNavigation() }
        }
    }

    /**
     * Example: with suffix " | Support", "Order help | Support" becomes "Order help".
     */
    private fun stripTitleSuffix(title: String) = title.replace(pageTitleSuffix, "")

    private fun setToolbarTitle(toolbarBinding: LayoutToolbarNoLogoNoSearchBinding, toolbarTitle: String) {
        toolbarBinding.title.text = stripTitleSuffix(toolbarTitle)
    }

    private fun openMainNavigation() {
        navigator.openBag(requireActivity() as? MainActivity)
    }

    private fun loadWebPage(url: String?, urlMatcher: AppLinkMatcher) {
        webView?.apply {
            visibility = View.VISIBLE

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            url?.let { loadUrl(url) }
            webViewClient = SupportWebViewClient(urlMatcher, this@GuestSupportFragment)
        }
    }

    /**
     * Nested rather than inner, so it holds the fragment explicitly. As a member of the same
     * class, it can still reach the fragment's private helpers and navigationFactory.
     */
    private class SupportWebViewClient(
        private val urlMatcher: AppLinkMatcher,
        private val fragment: GuestSupportFragment
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            fragment.hideLoader()

            view?.title?.run {
                // Only titles that pass isSupportPageTitle replace the toolbar title; otherwise
                // the current title stays.
                if (fragment.isSupportPageTitle(this)) {
                    fragment.toolbarBinding?.let { fragment.setToolbarTitle(it, this) }
                }
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            fragment.showLoader()
            super.onPageStarted(view, url, favicon)
        }

        // Requests the matcher does not accept get an empty response.
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val url = request?.url.toString()

            return if (urlMatcher.shouldHandleUrl(url)) {
                super.shouldInterceptRequest(view, request)
            }
            else {
                WebResourceResponse("", "", null)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()

            // Returning true stops the WebView from loading the URL itself. A handled URL first
            // runs its link command, and only a handled support-form URL returns false so the form
            // loads in place. A URL the matcher rejects is blocked and runs no command.
            if (urlMatcher.shouldHandleUrl(url)) {
                val navigationFactory = fragment.navigationFactory
                val linkCommand = navigationFactory.create(url, urlMatcher, view)

                linkCommand?.run()

                if (urlMatcher.isSupportFormUrl(url)) {
                    return false
                }
            }

            return true
        }

        // Disables "#" links, removes the "Click here" link and sandboxes iframes on the loaded page.
        override fun onLoadResource(view: WebView?, url: String?) {
            // Runs on every resource load, so the script is applied again to links and iframes the
            // page adds after the first pass.
            view?.loadUrl(
                "javascript:(function() { " +
                    "var options = document.querySelectorAll(\"[href='#']\");" +
                    "options.forEach(function(item){item.href = \"javascript:void(0)\"});" +
                    "var aTags = document.getElementsByTagName('a');" +
                    "var searchText = 'Click here';" +
                    "var found;" +
                    "for (var i = 0; i < aTags.length; i++) {" +
                    "   if (aTags[i].textContent == searchText) {" +
                    "    found = aTags[i];" +
                    "    break;" +
                    "  }" +
                    "}" +
                    "if (found) found.parentNode.removeChild(found);" +
                    "var i_tag = document.getElementsByTagName('iframe');" +
                    "for (var i = 0; i < i_tag.length; i++) {" +
                    "    i_tag[i].setAttribute('sandbox', 'allow-scripts allow-same-origin allow-popups allow-top-navigation');" +
                    "}" +
                    "})()"
            )
        }
    }

    private fun registerBackPressedCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back steps
        // through WebView history first and leaves the screen only when there is no history.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    webView?.run { if (canGoBack()) goBack() else navigateBack() }
                }
            }
        )
    }

    private fun updateBagCount() {
        // The basket count is read once, at view creation.
        toolbarBinding?.bagIcon?.setCount(getBasketItemsCount.basketItemCount)
    }

    private fun adjustSoftInputMode() {
        // Pan mode keeps the window size and shifts it so the focused form field stays above the
        // keyboard.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    private fun applyCustomSettings(customSettings: CustomSettings) {
        pageTitleSuffix = customSettings.pageTitleSuffix
    }

    private fun isSupportPageTitle(title: String) = title.isNotEmpty() && title.split("").size >= 3
}
