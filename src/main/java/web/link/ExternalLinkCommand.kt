package web.link

/**
 * 외부 링크 열기 커맨드 (전화걸기 제외)
 */
class ExternalLinkCommand(
    private val externalSink: ExternalLinkSink,
    private val url: String?
) : LinkAction {

    /**
     * The url is forwarded unchanged, null included, so ExternalLinkSink implementations must
     * accept null.
     */
    override fun run() {
        externalSink.openExternal(url)
    }

    fun interface ExternalLinkSink {
        fun openExternal(url: String?)
    }
}
