/*
 * Builds the analytics headers sent when list filters are applied. getHeaders turns the refinement
 * entries of the supplied parameter map into a comma-separated list and reports that list together
 * with how many entries it holds. buildFilterList sets filterCount as a side effect, so it has to
 * run before filterCount is read.
 */
package app.analytics2

import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ApplyFiltersEvent(
    override val categoryName: String,
    override val sourceType: String,
    private val userProfile: UserProfile,
    private val refinementParams: Map<String, String>
) : CategoryListEvent {

    private var filterCount: Int = 0

    override fun getHeaders(): Map<String, String> {
        val guestSwid = if (userProfile.isLoggedIn) userProfile.swid.orEmpty() else ""
        // Computed before the map is filled so that filterCount is already updated when
        // "filters.number" reads it below.
        val filtersCsv = buildFilterList()

        return mutableMapOf<String, String>().apply {
            put("guest.swid", guestSwid)
            put("link.category", if (isSearch) "Search" else "ProductList")
            put("filters.applied", filtersCsv)
            put("s.list2", filtersCsv)
            put("apply.filter", "1")
            put("filters.number", filterCount.toString())
        }
    }

    override fun getBody(): String = "ApplyFilters"

    override fun getContentType(): Optional<String> {
        return Optional.of("categoryListPage")
    }

    private fun buildFilterList(): String {
        val filters = refinementParams.entries
            .filter { isRefinementKey(it.key) }
            .map { formatFilterValue(it.value) }

        filterCount = filters.size
        return filters.joinToString(",")
    }

    private fun isRefinementKey(key: String): Boolean {
        // Only keys containing "refine" count, and refine_0 and refine_1 are left out, so
        // "refine_2" is kept while "refine_1" is dropped.
        return key.contains("refine") &&
                key != "refine_0" &&
                key != "refine_1"
    }

    private fun formatFilterValue(value: String): String {
        // For example, "c_color=Red" first becomes "c_color:Red" and then "color:Red". Every "c_"
        // anywhere in the value is removed.
        return value.replace("=", ":").replace("c_", "")
    }
}
