/*
 * Shows contact-us HTML content and routes its links to the phone dialer, an email app or a
 * browser. When the view is created, the fragment injects its dependencies, sets up the toolbar
 * and registers observers for network and general errors. It then shows the basket count, starts
 * loading the HTML from a remotely configured URL and tracks a page view. The HTML result is
 * turned into spans by the view model, and linkifySpans swaps its links for click handlers that
 * call openContact.
 */
package com.evtetec.tdstoo.ui.fragments

import analytics2.PathAccountPage
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import fragments.ContactUsFragmentArgs
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.utils.StringUtil
import app.checkout.ContactUsViewModel
import app.ui.binding.FragmentContactusBinding
import app.ui.binding.LayoutToolbarNoLogoNoSearchBinding
import app.extensions.setDebouncedClickListener
import app.ui.interaction.MainActivityNavigator as AppNavigator
import app.ui.interaction.DeviceUtils2
import navigation.ErrorNavigator as ErrorHandler
import javax.inject.Inject
import org.apache.commons.lang.StringUtils
import app.resources.StringResources
import app.resources.ViewIds
import app.checkout2.GetBasketItemCount

class ContactUsFragment : NavigableFragment() {

    @Inject
    lateinit var factory: ContactUsViewModel.ContactUsViewModelFactory

    @Inject
    lateinit var getBasketItemsCount: GetBasketItemCount

    private lateinit var binding: FragmentContactusBinding

    /**
     * Created lazily from the injected factory on first access, so nothing may read viewModel
     * before inject runs in onViewCreated. The instance is scoped to the contact-us navigation
     * graph, so other destinations in that graph share it.
     */
    private val viewModel: ContactUsViewModel by navGraphViewModels(ViewIds.contactUsNavigation) { factory }
    private val navArgs: ContactUsFragmentArgs by navArgs()

    // Replaces URL spans with click handlers; relative "/content" links are resolved against the environment's base URL.
    private fun linkifySpans(spannable: Spannable, environmentConfiguration: EnvironmentConfiguration): Spannable {
        val urlSpans = spannable.getSpans(
            0,
            spannable.length,
            URLSpan::class.java
        )
        for (urlSpan in urlSpans) {
            // Start, end and flags are read before removeSpan, because a span that has been
            // removed no longer reports its position. The replacement keeps the same range and
            // flags.
            val spanStart = spannable.getSpanStart(urlSpan)
            val spanEnd = spannable.getSpanEnd(urlSpan)
            val spanFlags = spannable.getSpanFlags(urlSpan)
            val url = urlSpan.url
            // For example, "/content/help" becomes the base URL followed by "/content/help", while
            // "tel:" or "mailto:" links pass through unchanged.
            val fullUrl = if (url.startsWith("/content")) {
                environmentConfiguration.getBaseUrl() + url
            } else url
            spannable.removeSpan(urlSpan)
            spannable.setSpan(object: ClickableSpan() {
                override fun onClick(widget: View) {
                    openContact(fullUrl)
                }
            }, spanStart, spanEnd, spanFlags)
        }
        return spannable
    }

    private fun getToolbarHeader(): LayoutToolbarNoLogoNoSearchBinding = binding.toolbarHeader

    private fun observeNetworkError() {
        viewModel.ioError.observe(viewLifecycleOwner) { ioException ->
            val networkErrorMessage = NetworkErrorFactory.createMessage(ioException, context)
            // createMessage can yield null, and in that case nothing is shown for the error.
            if (networkErrorMessage != null) {
                showErrorMessage(networkErrorMessage)
            }
        }
    }

    private fun observeFailure() {
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            hideLoader()
            ErrorHandler.showThrowableError(environmentConfiguration, activity as BaseActivity?, throwable!!)
        }
    }

    private fun loadContactUrl() {
        // If there is no profile tab config or no URL, no load is started and no html observer is
        // registered.
        val contactUrl = remoteConfigurationManager.remoteConfiguration.profileTabConfig()?.contactUsUrl
        contactUrl?.let {
            viewModel.loadContactUsHtml(it)
            // The observer is registered after the load request, but LiveData still delivers its
            // latest value to a new observer, so an early result is not lost.
            viewModel.html.observe(viewLifecycleOwner) { html ->
                hideLoader()
                setContentText(html!!)
            }
        }
    }

    private fun setupViews() {
        getToolbarHeader().apply {
            title.text = getString(StringResources.contactus_title)
            backButton.setOnClickListener {
                navigateBack()
            }
            bagIcon.lottieView.setDebouncedClickListener {
                openMainMenu()
            }
        }
    }

    private fun openContact(fullUrl: String) {
        // Phone numbers are checked first, then any string containing "mailto:", and everything
        // else is opened as a URL.
        if (StringUtil.isPhone(fullUrl)) {
            context?.let { AppNavigator.dialPhone(it, fullUrl) }
        } else if (StringUtils.contains(fullUrl, "mailto:")) {
            DeviceUtils2.sendEmail(activity, fullUrl)
        } else {
            DeviceUtils2.openUrl(activity, fullUrl)
        }
    }

    private fun setContentText(source: String) = with(binding.contactUsText) {
        // Turning off auto-linking stops the TextView from adding its own link spans, which
        // linkifySpans would then also rewrite.
        autoLinkMask = 0
        text = ""
        append(viewModel.convertToSpanned(source))
        setLinksClickable(true)
        // Without LinkMovementMethod, the ClickableSpans set below would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        // After append, the TextView holds an editable buffer, so the cast succeeds and the same
        // spans are rewritten in place.
        text = linkifySpans(text as Spannable, environmentConfiguration)
    }

    private fun trackPageView() = checkoutAnalyticsManager.track(
        PathAccountPage(navArgs.analyticsPath)
    )

    private fun updateBasketCount() = with(getToolbarHeader()) {
        // The count is read once when the view is created and is not refreshed anywhere in this
        // fragment.
        bagIcon.setCount(getBasketItemsCount.basketItemCount)
    }

    private fun openMainMenu() {
        val activity = requireActivity()
        // The safe cast passes null when the host is not a MainActivity.
        navigator.openBag(activity as? MainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come first, because the factory and getBasketItemsCount are lateinit and the
        // calls below rely on them.
        AndroidApplication.applicationComponent.inject(this)

        setupViews()
        observeNetworkError()
        observeFailure()
        updateBasketCount()
        loadContactUrl()
        trackPageView()
    }

}
