/*
 * Shows a guest services page in a web view that is driven by a navigation profile. On the first
 * resume, the activity shows its loading state and asks WebNavigationProfilesRepository for
 * profiles. The repository answers through onProfileLoaded or onNoProfilesFound. A loaded profile
 * supplies the URL to open and the title suffix, and the nested WebClient then controls the page.
 * WebClient lets only URLs that UrlMatcher allows load or run a navigation action, and it blocks
 * other requests with an empty response. It also rewrites the page's links after each resource
 * load and moves the page title, minus the suffix, into the toolbar. WebClient reads
 * navigationFactory and titleSuffix from the activity, so onCreate and applySettings must set them
 * before those callbacks use them.
 */
package com.evtetec.tdstoo.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView
import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.network.models.CustomSettings
import com.evtetec.tdstoo.network.models.WebNavigationProfile
import com.evtetec.tdstoo.ui.wedgits.BagIconView
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader

import app.ui.binding.GuestServicesBinding

import matching.UrlMatcher

import navigation.ExternalLinkNavigationAction
import navigation.LinkNavigationAction
import navigation.NavigationFactory
import navigation.UrlNavigationAction

import repository.WebNavigationProfilesRepository

import utils.MessageDialogs

/**
 * Guest services page shown in a web view.
 */
class GuestServicesActivity :
    ToolbarActivity(),
    WebNavigationProfilesRepository.Listener,
    UrlNavigationAction.Listener,
    LinkNavigationAction.Listener,
    ExternalLinkNavigationAction.Listener {

    /**
     * Created in onCreate; read by WebClient.shouldOverrideUrlLoading through its reference to
     * this activity.
     */
    private lateinit var navigationFactory: NavigationFactory
    private lateinit var webNavigationProfilesRepository: WebNavigationProfilesRepository
    /**
     * Stays empty until applySettings stores the suffix from a loaded profile's custom settings.
     */
    private var titleSuffix = ""
    /**
     * Makes profile loading happen once per activity instance; later onResume calls skip it.
     */
    private var loadStarted = false
    private lateinit var binding: GuestServicesBinding

    /**
     * Handles setting up and loading webpage.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String?, urlMatcher: UrlMatcher) {
        with(findViewById<WebView>(R.id.webview)) {
            visibility = View.VISIBLE
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A null URL loads nothing, but the client below is still installed.
            url?.let { loadUrl(it) }
            // The client keeps a reference to this activity so it can reach the navigation
            // factory, the loading state and the toolbar title.
            webViewClient = WebClient(urlMatcher, this@GuestServicesActivity)
        }
    }

    private fun profileUrl(profile: WebNavigationProfile): String? {
        // Prefers appUrl and falls back to url; when both are null, loadWebPage loads nothing.
        return profile.appUrl ?: profile.url
    }

    /**
     * Opens the system status page.
     */
    private fun openSystemStatus() {
        val systemStatusIntent = Intent(this, SystemStatusActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the current task, so the status screen becomes its root
        // and back does not return here.
        systemStatusIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(systemStatusIntent)
    }

    private fun isValidTitle(title: String): Boolean {
        return title.isNotEmpty() && title.split("").size >= 3
    }

    private fun setToolbarTitle(title: String) {
        // Removes every occurrence of the suffix. For example, "Help | Store" with suffix " |
        // Store" becomes "Help".
        val strippedTitle = title.replace(titleSuffix, "")
        titleView.text = strippedTitle
    }

    /**
     * Reads binding on each access, so it can only be used after createContentView has inflated
     * it.
     */
    private val titleView: TextView
        get() = binding.toolbarLayout.title

    override fun createLoader(): ShopDisneyLoader {
        return binding.progress.shopDisneyLoader
    }

    override fun createBagIcon(): BagIconView {
        return binding.toolbarLayout.bagIcon
    }

    override fun createProgressView(): View {
        return binding.progress.progressContainer
    }

    override fun createBackButton(): ImageView {
        return binding.toolbarLayout.backButton
    }

    override fun createToolbar(): Toolbar {
        return binding.toolbarLayout.toolbar
    }

    override fun createLottieView(): LottieAnimationView {
        return binding.toolbarLayout.bagIcon.lottieView
    }

    override fun createContentView(): View {
        // Every create* override and titleView read this binding, so it has to be inflated first.
        binding = GuestServicesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onNoProfilesFound() {
        // When no profile exists, the activity leaves the screen only if the app is reported
        // unavailable; otherwise it stays as it is.
        if (!getAppStatusChecker().isAppAvailable()) {
            openSystemStatus()
        }
    }

    override fun onProfileLoaded(profile: WebNavigationProfile?, urlMatcher: UrlMatcher) {
        // A null profile loads no page and keeps the current title suffix.
        profile?.let {
            val urlToLoad = profileUrl(it)
            loadWebPage(urlToLoad, urlMatcher)
            // The suffix stored here is stripped from every toolbar title set from now on.
            applySettings(it.customSettings)
        }

        // Ends the loading state started in onResume, whether or not a profile arrived.
        defaultPageLoaded()
    }

    override fun onBackPressed() {
        val webview = findViewById<WebView>(R.id.webview)
        // Back first walks the web view's history and finishes the activity only when no earlier
        // page is left.
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadStarted = false
        // Built here, before any WebClient exists, because shouldOverrideUrlLoading reads it.
        navigationFactory = NavigationFactory(this, this, this)
        webNavigationProfilesRepository = WebNavigationProfilesRepository(getNetworkService(), getAppPreferences())
        getExtrasHandler().handleExtras(intent.extras)
        // Gets the default title from the strings file and sets it in the tool bar.
        setToolbarTitle(getString(R.string.guest_services_title))
        // Pans the window to keep the focused field visible instead of resizing the layout when
        // the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()

        if (!loadStarted) {
            loadStarted = true
            defaultPageLoading()

            // Results come back through this activity's repository Listener methods,
            // onProfileLoaded and onNoProfilesFound.
            webNavigationProfilesRepository.loadProfiles(this)
        }
    }

    override fun openUrl(url: String?) {
        // Uses the application context rather than the activity when handing the URL to the
        // opener.
        getUrlOpener().open(applicationContext, url)
    }

    override fun openLink(url: String?) {
        MessageDialogs.showLinkDialog(this, url)
    }

    override fun openLinkExternal(url: String?) {
        MessageDialogs.showExternalLinkDialog(this, url)
    }

    private fun applySettings(customSettings: CustomSettings) {
        // Each loaded profile replaces any earlier suffix.
        titleSuffix = customSettings.titleSuffix
    }

    /**
     * Handles the callbacks for loading web pages and intercepting specific requests.
     */
    private class WebClient(
        private val urlMatcher: UrlMatcher,
        private val guestServicesActivity: GuestServicesActivity
    ) :
        WebViewClient() {

        /**
         * Returns false, which lets the web view load the URL, only when the matcher both allows
         * it and wants it in the web view. Every allowed URL also runs its navigation action, even
         * when the page then loads here. A URL that is not allowed runs no action and is blocked.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the text "null" here, and that text is then checked by the
            // matcher.
            val url = request?.url.toString()

            if (urlMatcher.isAllowed(url)) {
                val actionFactory = guestServicesActivity.navigationFactory
                val navigationAction = actionFactory.createAction(url, urlMatcher, view)
                navigationAction?.execute()

                if (urlMatcher.shouldLoadInWebView(url)) {
                    return false
                }
            }
            return true
        }

        // Neutralizes '#' links, removes the 'Click here' link and sandboxes iframes
        override fun onLoadResource(view: WebView?, url: String?) {
            // Runs after every resource load, so it also reaches elements added later. Each run
            // removes at most one anchor, the first whose text exactly matches 'Click here'.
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
                    "if (found) { found.parentNode.removeChild(found); }" +
                    "var i_tag = document.getElementsByTagName('iframe');" +
                    "for (var i = 0; i < i_tag.length; i++) {" +
                    "    i_tag[i].setAttribute('sandbox', 'allow-scripts allow-same-origin allow-popups allow-top-navigation');" +
                    "}" +
                    "})()"
            )
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Shows the loading state again for each page navigation.
            guestServicesActivity.defaultPageLoading()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            guestServicesActivity.defaultPageLoaded()

            // The title goes to the toolbar only if it passes isValidTitle, and setToolbarTitle
            // strips the suffix from it.
            view?.title?.let { pageTitle ->
                if (guestServicesActivity.isValidTitle(pageTitle)) {
                    guestServicesActivity.setToolbarTitle(pageTitle)
                }
            }

            super.onPageFinished(view, url)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = request?.url.toString()

            // Returning a non-null response stops the web view from fetching the resource, so
            // requests that are not allowed get an empty response with no data.
            return if (urlMatcher.isAllowed(url)) {
                super.shouldInterceptRequest(view, request)
            } else {
                WebResourceResponse("", "", null)
            }
        }
    }
}
