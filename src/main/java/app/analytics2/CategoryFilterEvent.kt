/*
 * Builds the event sent when a category filter is picked on a product list or search page. The
 * error body and the search test come from CategoryListEvent, and each getter reads the
 * constructor values again on every call.
 */
package app.analytics2

import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional
import java.util.stream.Collectors

class CategoryFilterEvent(
    private val userProfile: UserProfile,
    override val sourceType: String,
    override val categoryName: String,
    private val filterSelected: String,
    private val filtersApplied: HashSet<String>,
) : CategoryListEvent {

    /**
     * Empty when the user is logged out, and also when a logged-in profile has a null swid.
     */
    private val guestSwid get() =
        if (userProfile.isLoggedIn()) userProfile.swid ?: "" else ""

    private val pageType get() =
        if (isSearch) "Search" else "ProductList"

    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "guest.swid" to guestSwid,
            "link.category" to pageType,
            "category" to filterSelected,
            "s.list2" to buildFiltersText(),
            "filters.number" to "${filtersApplied.size}",
            "filters.applied" to buildFiltersText(),
            "apply.filter" to "1"
        )

    override fun getBody(): String = "CategoryFilter"

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")

    /**
     * Joins the applied filters after a "Category:" prefix, so {"Red","Blue"} gives "Category:Red,
     * Blue" in HashSet iteration order and an empty set gives "Category:".
     */
    private fun buildFiltersText() =
        "Category:" + filtersApplied.stream().collect(Collectors.joining(", "))
}
