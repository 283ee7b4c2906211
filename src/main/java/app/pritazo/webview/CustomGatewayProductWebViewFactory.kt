/*
 * Builds a full-size WebView for the custom gateway product page and loads a host HTML page from
 * the app's assets into it. create sets up the view with JavaScript enabled, a
 * CustomGatewayJsBridge exposed to page script as DSMODBridge, and a CustomGatewayWebViewClient
 * for navigation, then calls loadHostPage. Interfaces added with addJavascriptInterface only
 * appear to pages loaded afterwards, so the bridge is attached before loadHostPage runs.
 */
package app.pritazo.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.evtetec.tdstoo.utils.product.CustomGatewayJsBridge
import com.newrelic.agent.android.instrumentation.LogInstrumentation

object CustomGatewayProductWebViewFactory {

    /**
     * Reads the template in full, replaces every occurrence of each literal placeholder, and loads
     * the result as HTML; for example, a padding of 84 becomes "84px" in place of
     * {webContentTopPadding}. Any failure, such as a missing asset, is caught and logged, and the
     * view stays blank instead of throwing.
     */
    private fun loadHostPage(
        view: WebView,
        context: Context,
        pageUrl: String,
        baseUrl: String,
        webContentTopPadding: Int
    ) {
        try {
            val html = context.assets.open("CustomGatewayHostPage.html")
                .bufferedReader()
                .use { it.readText() }
                .replace("{pageUrl}", pageUrl)
                .replace("{webContentTopPadding}", "${webContentTopPadding}px")
            // The base URL sets the page's origin, so relative links and same-origin rules in the
            // host page resolve against it rather than against the data.
            view.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
        } catch (e: Exception) {
            // Only exceptions that carry a message are logged; one with a null message is dropped
            // without a trace.
            e.message?.let { LogInstrumentation.w("CustomGatewayProductWebViewFactory", it) }
        }
    }

    fun create(
        context: Context,
        pritaZoUrl: String,
        disneyBaseUrl: String,
        embeddedSKU: String,
        webContentTopPadding: Int,
        onAddToBag: (Any?) -> Unit,
        onSetLoaderVisibility: (Boolean) -> Unit,
        onShowError: () -> Unit,
        onOpeningExternalLink: (String) -> Unit
    ): WebView {
        val webView = WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            addJavascriptInterface(
                CustomGatewayJsBridge(
                    embeddedSKU,
                    onAddToBag,
                    onSetLoaderVisibility,
                    onShowError
                ),
                "DSMODBridge"
            )
            webViewClient = CustomGatewayWebViewClient(
                context = context,
                onOpeningExternalLink = onOpeningExternalLink
            )
        }
        loadHostPage(webView, context, pritaZoUrl, disneyBaseUrl, webContentTopPadding)
        return webView
    }
}
