package app.pritazo.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.ByteArrayInputStream

/**
 * WebViewClient for the Print on Demand WebView.
 *
 * It injects the Zazzle bridge scripts when a page starts and finishes loading,
 * answers requests to the base URL with an empty response, and hands user-initiated
 * links that leave zazzle.com to [onOpeningExternalLink].
 */
class PritaZoWebViewClient(
  private val context: Context,
  private val disneyBaseUrl: String,
  private val webContentTopPadding: Int,
  private val onOpeningExternalLink: (String) -> Unit,
) : WebViewClient() {

  /**
   * Called when a page finishes loading inside the WebView.
   * Injects the Zazzle bridge script.
   */
  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    injectBridge(view)
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    injectEarlyBridge(view)
  }

  override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest?,
  ): WebResourceResponse? {
    if (request?.url.toString().startsWith(disneyBaseUrl)) {
      return WebResourceResponse(
        "text/plain", "UTF-8",
        ByteArrayInputStream("".toByteArray())
      )
    }
    return super.shouldInterceptRequest(view, request)
  }

  override fun shouldOverrideUrlLoading(
    view: WebView?,
    request: WebResourceRequest?,
  ): Boolean {
    val url = request?.url ?: return false
    // Allow navigation between Zazzle sub-domains.
    if (url.host.orEmpty().endsWith(".zazzle.com") || url.host == "zazzle.com") return false

    // If it's a user-initiated navigation (has gesture) and not a redirect,
    // it means the user explicitly clicked a link leaving Zazzle.
    // We hand it to onOpeningExternalLink instead of loading it here.
    if (request?.isRedirect == false && request.hasGesture()) {
      onOpeningExternalLink(url.toString())
      return true
    }
    if (url.toString().startsWith(disneyBaseUrl)) return false

    // Other navigations leaving Zazzle are not loaded here.
    return true
  }

  /**
   * Injects the base URL and the Zazzle JavaScript bridge into the page.
   * Logs any injection errors as warnings.
   */
  private fun injectBridge(view: WebView?) {
    try {
      view?.evaluateJavascript("window.dsDisneyBaseUrl = '$disneyBaseUrl';", null)
      val script =
        context.assets.open("ZazzleBridge.js")
          .bufferedReader()
          .use { it.readText() }
      view?.evaluateJavascript(script, null)
    } catch (e: Exception) {
      e.message?.let { LogInstrumentation.w(TAG, it) }
    }
  }

  private fun injectEarlyBridge(view: WebView?) {
    try {
      val script = context.assets.open("ZazzleBridgeEarly.js").bufferedReader().use { it.readText() }
      // Replace the placeholder with the actual padding pixels
      val paddingValue = "${webContentTopPadding}px"
      val finalScript = script.replace("{webContentTopPadding}", paddingValue)
      view?.evaluateJavascript(finalScript, null)
    } catch (e: Exception) {
      e.message?.let { LogInstrumentation.w(TAG, it) }
    }
  }

  companion object {
    private const val TAG = "ZazzleProductWebViewClient"
  }
}
