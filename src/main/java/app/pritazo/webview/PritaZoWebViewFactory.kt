/*
 * Chooses which factory builds the product WebView from the pritaZo flag alone. Both branches get
 * the same context, base URL, SKU, top padding and four callbacks unchanged, and both load
 * pritaZoPlatform.url. Because create is a single expression, the callbacks are only handed over
 * here; neither branch calls them.
 */
package app.pritazo.webview

import android.content.Context
import android.webkit.WebView
import app.pritazo.Gateway

/**
 * Holds no state, so concurrent calls share nothing.
 */
object PritaZoWebViewFactory {

    /**
     * Creates the product WebView: when [pritaZo] is set it is built by
     * [PritaZoWebViewBuilder], otherwise by [CustomGatewayProductWebViewFactory].
     */
    fun create(
        context: Context,
        pritaZoPlatform: Gateway,
        disneyBaseUrl: String,
        embeddedSKU: String,
        webContentTopPadding: Int,
        pritaZo: Boolean,
        onAddToBag: (Any?) -> Unit,
        onSetLoaderVisibility: (Any?) -> Unit,
        onShowError: () -> Unit,
        onOpeningExternalLink: (String) -> Unit,
    ): WebView =
        if (pritaZo) {
            // With pritaZo true, the values are mapped onto the builder's names, so embeddedSKU
            // goes in as embeddedSku.
            PritaZoWebViewBuilder.create(
                context = context,
                pritaZoUrl = pritaZoPlatform.url,
                disneyBaseUrl = disneyBaseUrl,
                webContentTopPadding = webContentTopPadding,
                embeddedSku = embeddedSKU,
                onAddToBag = onAddToBag,
                onSetLoaderVisibility = onSetLoaderVisibility,
                onShowError = onShowError,
                onOpeningExternalLink = onOpeningExternalLink,
            )
        } else {
            // With pritaZo false, the same values go to this factory, which keeps the embeddedSKU
            // name.
            CustomGatewayProductWebViewFactory.create(
                context = context,
                pritaZoUrl = pritaZoPlatform.url,
                disneyBaseUrl = disneyBaseUrl,
                embeddedSKU = embeddedSKU,
                webContentTopPadding = webContentTopPadding,
                onAddToBag = onAddToBag,
                onSetLoaderVisibility = onSetLoaderVisibility,
                onShowError = onShowError,
                onOpeningExternalLink = onOpeningExternalLink,
            )
        }
}
