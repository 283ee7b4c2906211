/*
 * Reports opening the filter panel on a list or search page, with only guest id and page type
 * headers and the error body from CategoryListEvent.
 */
package app.analytics2

import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OpenFiltersEvent(
    private val userProfile: UserProfile,
    override val sourceType: String,
    override val categoryName: String
) : CategoryListEvent {

    /**
     * Empty when the user is logged out or the logged-in profile has no swid.
     */
    private val guestSwid get() =
        if (userProfile.isLoggedIn()) userProfile.swid ?: "" else ""

    /**
     * "Search" only when sourceType is exactly "search".
     */
    private val pageType get() =
        if (isSearch) "Search" else "ProductList"

    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "guest.swid" to guestSwid,
            "link.category" to pageType
        )

    override fun getBody(): String = "OpenFilters"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")
}
