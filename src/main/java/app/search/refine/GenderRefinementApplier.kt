/*
 * Refines a search by gender and category from navigation args. filterNavigation becomes a
 * c_gender refinement unless it is "All", and targetNavigation becomes a cgid refinement.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner

class GenderRefinementApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {
    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder {
        productSearch.withRefines(buildRefinements().values)

        return productSearch
    }

    /**
     * The values reach withRefines in HashMap iteration order, not in the order of the refine_1
     * and refine_2 keys.
     */
    private fun buildRefinements(): HashMap<String, String> {
        val refinementsMap = HashMap<String, String>()
        val genderFilter = gender
        val keyword = keyword

        // A null filterNavigation maps to "", which is not "All", so it still produces "c_gender="
        // with an empty value.
        if ("All" != genderFilter) {
            val refine = "c_gender=%s".format(genderFilter)
            refinementsMap["refine_1"] = refine
        }

        // A keyword of "-1" sends a bare "cgid" with no value, while "shoes" gives "cgid=shoes".
        val cgid = if ("-1" == keyword) "cgid" else "cgid=%s".format(keyword)
        refinementsMap["refine_2"] = cgid

        return refinementsMap
    }

    private val gender: String
        get() = args.filterNavigation ?: ""
    private val keyword: String
        get() = args.targetNavigation ?: ""
}
