/*
 * Keeps FtueWelcomeContent's content type but overrides the other members, sending an empty header
 * map instead of the FTUE link category.
 */
package content.ftue

import com.google.common.base.Optional

class FtueNotifyNoticeContent : FtueWelcomeContent() {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("ftue")
    }

    override fun getHeaders(): MutableMap<String, String> {
        return mutableMapOf()
    }

    override fun getBody(): String? {
        return "content/ftue/notifynotice"
    }
 }
