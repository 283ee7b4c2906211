package app.analytics2

import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OpenFiltersEvent(
    private val userProfile: UserProfile,
    override val sourceType: String,
    override val categoryName: String
) : CategoryListEvent {

    /**
     * Empty when logged out or when no swid is stored.
     */
    private val guestSwid get() =
        if (userProfile.isLoggedIn()) userProfile.swid ?: "" else ""

    private val pageType get() =
        if (isSearch) "Search" else "ProductList"

    /**
     * Carries only guest and page type. Filter details go in CategoryFilterEvent.
     */
    override val headers: Map<String, String>
        get() = mutableMapOf(
            "guest.swid" to guestSwid,
            "link.category" to pageType
        )

    override val body: String get() = "OpenFilters"

    override val contentType: Optional<String> get() = Optional.of("categoryListPage")
}
