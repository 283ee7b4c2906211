/*
 * Shared base for the list-page events, where implementers supply categoryName and sourceType and
 * the interface derives the search flag and error body.
 */
package app.analytics2

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

interface CategoryListEvent : ErrorResponse {
    /**
     * sourceType "search" gives "searchResults". Otherwise categoryName "Shoes" gives
     * "categoryListPage:Shoes", and an empty name gives "categoryListPage".
     */
    override fun getErrorBody(): Optional<String> = Optional.of(if (isSearch) "searchResults" else siteSection)
    val categoryName: String
    val sourceType: String

    val isSearch: Boolean get() = sourceType == "search"

    private val siteSection: String get() = "categoryListPage" + if (categoryName.isNotEmpty()) ":$categoryName" else ""
}
