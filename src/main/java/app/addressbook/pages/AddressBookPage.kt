/*
 * Gives a fixed CacheableResponse with colon key as error body, slash path as body, sectionPage
 * content type, and a fresh empty headers map per call.
 */
package app.addressbook.pages

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

class AddressBookPage : CacheableResponse {
    override fun getErrorBody(): Optional<String> = Optional.of("account:addressbook")

    override fun getHeaders(): MutableMap<String, String> = HashMap()

    override fun getBody(): String = "tools/account/addressbook"

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
