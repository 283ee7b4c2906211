/*
 * Returns fixed analytics values for updating an address: the address-details section name, the
 * Address Book link category, the UpdateAddress body and the sectionPage content type.
 */
package app.analytics.address

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class UpdateAddressPage : ErrorResponse {
    override fun getErrorBody(): Optional<String?>?
        = Optional.of("account:addressbook:addressdetails")

    override fun getHeaders(): MutableMap<String?, String?>?
        = mutableMapOf("link.category" to "Address Book")

    override fun getBody(): String?
        = "UpdateAddress"

    override fun getContentType(): Optional<String?>?
        = Optional.of("sectionPage")
}
