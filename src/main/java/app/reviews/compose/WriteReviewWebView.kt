/*
 * Builds the WebView once in AndroidView's factory, with JavaScript, DOM storage and script-opened
 * windows enabled, plus a client that routes links and one that forwards file choosing and window
 * closing. No update block is given, so url and the callbacks captured at first composition stay
 * in use, and a later url does not reload the page.
 */
package app.reviews.compose

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The write-a-review form, a web page. Pages of the review site stay in the web view, links to
 * anywhere else go to onOpenUrl, and the page closing its window calls onClose. File uploads go
 * through webChromeClient's chooser.
 */
@Composable
fun WriteReviewWebView(
    url: String?,
    onClose: () -> Unit,
    onOpenUrl: (String) -> Unit,
    webChromeClient: WebChromeClient,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // A null url, or one without a host, leaves reviewHost null, so every link goes to
                // onOpenUrl.
                val reviewHost = url?.let { Uri.parse(it).host }
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val target = request.url
                        // False lets the web view load the page itself. The match is exact, so a
                        // subdomain counts as elsewhere and goes to onOpenUrl.
                        if (reviewHost != null && target.host == reviewHost) return false
                        onOpenUrl(target.toString())
                        return true
                    }
                }
                this.webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?,
                    ): Boolean = webChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)

                    // Called when the page's script closes its window.
                    override fun onCloseWindow(window: WebView?) {
                        onClose()
                    }
                }
                url?.let { loadUrl(it) }
            }
        }
    )
}
