package analytics2

import com.google.common.base.Optional
import app.analytics.event.CacheableResponse

class AccountPage : CacheableResponse {
    override fun getSection(): Optional<String> {
        return Optional.of<String>("account")
    }

    override fun getContentType(): Optional<String> {
        return Optional.of<String>("sectionPage")
    }

    override fun getParams(): Map<String?, Any?> {
        return HashMap<String?, Any?>()
    }

    override fun getUrl(): String {
        // The root of the account section. A PathAccountPage with an empty path produces this same
        // URL.
        return "tools/account"
    }
}
