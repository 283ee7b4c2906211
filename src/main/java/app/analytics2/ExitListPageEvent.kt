package app.analytics2

import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ExitListPageEvent(
    override val categoryName: String,
    override val sourceType: String,
    private val userProfile: UserProfile,
) : CategoryListEvent {

    override val headers: Map<String, String>
        get() = mutableMapOf(
            "guest.swid" to (if (userProfile.isLoggedIn()) (userProfile.swid ?: "") else ""),
            "link.category" to (if (isSearch) "Search" else "ProductList")
        )

    override val body: String get() = "ExitListPage"

    override val contentType: Optional<String> get() = Optional.of("categoryListPage")
}
