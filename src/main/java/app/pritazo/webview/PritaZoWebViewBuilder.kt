/*
 * Creates a full-screen WebView with JavaScript on, exposes a ZazzleJsBridge to page scripts as
 * "DSZazzleBridge", installs PritaZoWebViewClient and then loads the product page. The steps run
 * in this order so that the bridge and client are already in place when the first page loads.
 */
package app.pritazo.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.evtetec.tdstoo.utils.product.ZazzleJsBridge

/**
 * Builds the WebView for Print on Demand product screen with Zazzle JS Bridge
 */
object PritaZoWebViewBuilder {

  fun create(
    context: Context,
    pritaZoUrl: String,
    disneyBaseUrl: String,
    webContentTopPadding: Int,
    embeddedSku: String,
    onAddToBag: (Any?) -> Unit,
    onSetLoaderVisibility: (Any?) -> Unit,
    onShowError: () -> Unit,
    onOpeningExternalLink: (String) -> Unit,
  ): WebView {
    return WebView(context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
      )

      settings.javaScriptEnabled = true

      // Interfaces added here become visible only to pages loaded afterwards, so this call has to
      // come before loadUrl.
      addJavascriptInterface(
        ZazzleJsBridge(
          embeddedSku,
          onAddToBag,
          onSetLoaderVisibility,
          onShowError,
        ),
        "DSZazzleBridge",
      )

      // The client injects scripts on page start and finish, so it must be set before loading
      // begins.
      webViewClient =
        PritaZoWebViewClient(
          context,
          disneyBaseUrl,
          webContentTopPadding,
          onOpeningExternalLink,
        )

      loadUrl(pritaZoUrl)
    }
  }
}
