package web.link

import android.webkit.WebView

/**
 * Loads a url matched as an external app link in the support WebView itself. Nothing happens when
 * the view or the url is null.
 */
class CaptureError(
    private val view: WebView?,
    private val url: String?
) : LinkAction {

    override fun run() {
        url?.let { view?.loadUrl(it) }
    }
}
