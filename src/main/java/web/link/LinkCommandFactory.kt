/*
 * Chooses a LinkAction for a URL by asking the matcher in a fixed order, so the first test that
 * matches decides the command.
 */
package web.link

import android.webkit.WebView
import app.links.AppLinkMatcher
import web.link.ExternalLinkCommand.ExternalLinkSink
import web.link.InternalAppLinkCommand.InternalAppLinkSink
import web.link.PhoneLinkCommand.PhoneLinkSink

/**
 * url 유형 종류 결정 로직
 */
class LinkCommandFactory(
    private val externalSink: ExternalLinkSink,
    private val phoneSink: PhoneLinkSink,
    private val internalSink: InternalAppLinkSink
) {

    fun create(url: String?, urlMatcher: AppLinkMatcher, view: WebView?): LinkAction? {
        return when {
            // Checked first, so a URL that also passes later tests never reaches them.
            urlMatcher.matchesInternal(url) -> {
                ExternalLinkCommand(externalSink, url)
            }
            urlMatcher.matchesExternal(url) -> {
                CaptureError(view, url)
            }
            urlMatcher.isPhoneNumber(url) -> {
                PhoneLinkCommand(phoneSink, url)
            }
            else -> {
                // Reached only when no earlier test matched; a null or empty section tab yields
                // null, meaning no action.
                val sectionTab = urlMatcher.findSectionTab(url)
                if (!sectionTab.isNullOrEmpty()) {
                    InternalAppLinkCommand(internalSink, sectionTab)
                } else {
                    null
                }
            }
        }
    }
}
