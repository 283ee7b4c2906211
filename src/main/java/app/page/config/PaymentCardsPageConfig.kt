/*
 * Fixed CacheableResponse for the payment cards page. The body path, error key and content type
 * are constant strings, and each getHeaders call returns a new, empty map.
 */
package app.page.config

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

class PaymentCardsPageConfig : CacheableResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("account:paymentcards")
    }

    override fun getHeaders(): Map<String, String> {
        return LinkedHashMap<String,String>()
    }

    override fun getBody(): String {
        return "tools/account/paymentcards"
    }

    override fun getContentType(): Optional<String> {
        return Optional.of<String>("sectionPage")
    }
}
