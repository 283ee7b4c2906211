package app.analytics.address

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class UpdateAddressPage : ErrorResponse {
    override val errorBody: Optional<String?>?
        get() = Optional.of("account:addressbook:addressdetails")

    /**
     * Each access returns a fresh map, so edits to it never persist between reads.
     */
    override val headers: MutableMap<String?, String?>?
        get() = mutableMapOf("link.category" to "Address Book")

    override val body: String?
        get() = "UpdateAddress"

    override val contentType: Optional<String?>?
        get() = Optional.of("sectionPage")
}
