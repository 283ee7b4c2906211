/*
 * Starts the search over from a keyword. It clears existing refinements, takes the keyword from
 * targetNavigation, and adds a category refinement only for a non-empty categoryId.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner

class KeywordSearchApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {
    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder {
        // Clearing first keeps refinements already on the builder out of this search.
        productSearch.clearAllRefinements()
        productSearch.withKeyword(keyword)
        if (categoryId.isNotEmpty()) productSearch.addRefinement("cgid=%s".format(categoryId))

        return productSearch
    }

    private val keyword: String
        get() = args.targetNavigation ?: ""
    private val categoryId: String
        get() = args.categoryId ?: ""

}
