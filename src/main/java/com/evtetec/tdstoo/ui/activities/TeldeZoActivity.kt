/*
 * Shows current promotions as HTML in a WebView under a titled toolbar. onCreate wires the view
 * model's bag promo states to the page: promo responses load their HTML, errors go to the
 * inherited error popup, and a screen view is tracked. Links tapped in the page are never followed
 * in place; each one is offered to an external app after a confirmation dialog.
 */
package com.evtetec.tdstoo.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.ui.wedgits.BagIconView
import app.checkout.BagPromoState
import app.checkout.BagPromoViewModel
import app.resources.StringResources
import app.ui.binding.BagPromoBinding
import content.landing.PromotionsContent

class TeldeZoActivity : ToolbarActivity() {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bagPromoViewModelFactory: BagPromoViewModel.Factory

    override fun getErrorPopUp(): View =
        binding.errorMessageLayout.container
    /**
     * Set in createContentView. The error popup, close button, webView and toolbar getters all
     * read it, so none of them may be called before that.
     */
    private lateinit var binding: BagPromoBinding
    override fun getErrorMsgButton(): Button =
        binding.errorMessageLayout.closeButton

    private val webView: WebView
        get() = binding.webView

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so it survives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, bagPromoViewModelFactory)[BagPromoViewModel::class.java]
    }

    override fun createContentView(): View {
        binding = BagPromoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before observeViewModel, because the first access to the lazy viewModel reads
        // bagPromoViewModelFactory.
        activityComponent().inject(this)

        bindPromoText()
        setupWebView()
        observeViewModel()
        trackScreenView()
    }

    private fun observeViewModel() {
        // Observed with this activity as lifecycle owner, so states arrive only while it is
        // active. Empty is only logged.
        viewModel.getBagPromos().observe(this) { state ->
            when (state) {
                is BagPromoState.PromoResponse -> loadPromoHtml(state.response.htmlText)
                is BagPromoState.ErrorResponse -> showErrorMessage(NetworkErrorFactory.createMessage(state.error,this))
                is BagPromoState.Empty -> Log.d(TAG, "onCompleted")
            }
        }
    }

    private fun loadPromoHtml(htmlText: String) {
        webView.loadData(htmlText, "text/html; charset=utf-8", "UTF-8")
    }

    private fun bindPromoText() {
        binding.toolbarLayout.toolbarTitle.setText(StringResources.current_promotions)
    }

    override fun getToolbar(): Toolbar =
        binding.toolbarLayout.toolbar

    override fun getBagIconView(): BagIconView =
        binding.toolbarLayout.bagIcon

    override fun getBagAnimationView(): LottieAnimationView =
        binding.toolbarLayout.bagIcon.lottieView

    override fun getBackButton(): ImageView =
        binding.toolbarLayout.backButton

    private fun setupWebView() {
        webView.webViewClient = PromoWebViewClient()
    }

    private fun showExternalLinkDialog(context: Context, url: String) {
        AlertDialog.Builder(context)
            .setTitle(StringResources.external_link_title)
            .setMessage(StringResources.external_link_msg)
            .setPositiveButton(StringResources.ok) { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .setNegativeButton(StringResources.cancel) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    private fun trackScreenView() = analyticsTracker().track(PromotionsContent())

    inner class PromoWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Every navigation, including links inside the loaded promo HTML, is routed to the
            // confirmation dialog. Returning true stops the WebView from loading the URL itself.
            request?.url.toString().also { url ->
                showExternalLinkDialog(this@TeldeZoActivity, url)
            }

            return true
        }
    }

    companion object {
        private val TAG = TeldeZoActivity::class.java.simpleName
    }
}
