/*
 * Navigation client for the gateway WebView: after each page finishes loading it runs a bundled
 * bridge script in that page, and it hands user-tapped links to a callback instead of loading them
 * in place.
 */
package app.pritazo.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class CustomGatewayWebViewClient(
    private val context: Context,
    private val onOpeningExternalLink: (String) -> Unit
) : WebViewClient() {

    /**
     * Reads CustomGatewayBridge.js on every call, so each finished page gets the script again; a
     * read failure is logged and no script runs.
     */
    private fun injectBridgeScript(view: WebView?) {
        try {
            val script = context.assets.open("CustomGatewayBridge.js")
                .bufferedReader()
                .use { it.readText() }
            view?.evaluateJavascript(script, null)
        } catch (e: Exception) {
            e.message?.let { LogInstrumentation.w("CustomGatewayWebViewClient", it) }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        injectBridgeScript(view)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request returns false, so the WebView loads the URL itself.
        val uri = request?.url ?: return false
        // Only user-initiated, non-redirect navigations are handed off as external links
        val isUserNavigation = !request.isRedirect && request.hasGesture()
        // Returning true stops the WebView from loading the URL; redirects and loads without a
        // gesture return false and load in place.
        return if (isUserNavigation) {
            onOpeningExternalLink(uri.toString())
            true
        } else {
            false
        }
    }
}
