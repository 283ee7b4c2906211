/*
 * A command that passes its stored url, possibly null, to the internal app sink when run.
 */
package web.link

/**
 * 내부 앱 딥링크 처리
 */
class InternalAppLinkCommand(
    private val internalAppSink: InternalAppLinkSink,
    private val url: String?
) : LinkAction {

    override fun run() {
        internalAppSink.openInternalApp(url)
    }

    fun interface InternalAppLinkSink {
        fun openInternalApp(url: String?)
    }
}
