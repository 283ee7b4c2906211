package app.footer.links

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class ContactUsFooterLink : ErrorResponse {

    /**
     * Page name is sent as-is; category is lowercase while the link.category parameter is
     * capitalised.
     */
    override fun getPageName(): String = "ContactUs"

    override fun getCategory(): Optional<String> = Optional.of("account")

    override fun getAnalyticsParams(): Map<String, String> = hashMapOf("link.category" to "Account")

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")

}
