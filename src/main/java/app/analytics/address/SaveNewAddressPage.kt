package app.analytics.address

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class SaveNewAddressPage : ErrorResponse {
    override val errorBody: Optional<String?>?
        get() = Optional.of("account:addressbook:addressdetails")

    /**
     * A new map is built on every access, so changes made to it are not kept.
     */
    override val headers: MutableMap<String?, String?>?
        get() = mutableMapOf("link.category" to "Address Book")

    override val body: String?
        get() = "SaveNewAddress"

    override val contentType: Optional<String?>?
        get() = Optional.of("sectionPage")
}
