/*
 * Gives a fixed CacheableResponse: a colon-separated error body key, a slash path as body, content
 * type sectionPage, and a new empty header map on each call.
 */
package app.addressbook.pages

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

class AddressBookAddNewPage : CacheableResponse {
    override fun getErrorBody(): Optional<String> = Optional.of("account:addressbook:addnew")

    override fun getHeaders(): MutableMap<String, String> = HashMap()

    override fun getBody(): String = "tools/account/addressbook/addnew"

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
