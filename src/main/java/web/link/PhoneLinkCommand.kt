/*
 * A command that forwards its stored number, even null, to the phone sink.
 */
package web.link

/**
 * 전화 걸기 커맨드
 */
class PhoneLinkCommand(
    private val phoneSink: PhoneLinkSink,
    private val number: String?
) : LinkAction {

    override fun run() {
        phoneSink.dialPhone(number)
    }

    fun interface PhoneLinkSink {
        fun dialPhone(number: String?)
    }
}
