/*
 * Sets the search keyword from targetNavigation and adds a category refinement from categoryId
 * only when that id is non-empty.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner

class KeywordCategoryApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {
    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder{
        // The keyword is set even when targetNavigation is null, in which case it is the empty
        // string.
        productSearch.withKeyword(keyword)
        productSearch.withRefines(buildRefinements().values)
        return productSearch
    }

    private fun buildRefinements(): HashMap<String, String> {
        val refinements = categoryId
        var refinementsMap = HashMap<String, String>()

        // With an empty or null categoryId the map stays empty, so withRefines receives no values.
        // A categoryId of "men" gives the single value "cgid=men".
        if (refinements.isNotEmpty()) {
            val cgidRefinement = "cgid=%s".format(refinements)
            refinementsMap = hashMapOf<String, String>("refine_1" to cgidRefinement)
        }
        return refinementsMap
    }

    private val categoryId: String
        get() = args.categoryId ?: ""

    private val keyword: String
        get() = args.targetNavigation ?: ""
}
