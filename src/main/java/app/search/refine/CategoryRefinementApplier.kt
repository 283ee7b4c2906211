/*
 * Sets the search's refinements to a single category refinement, "cgid=" followed by
 * targetNavigation. A null targetNavigation gives "cgid=" with an empty value.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner

class CategoryRefinementApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {
    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder {
        // Only the map's values reach withRefines; the "refine_2" key is not passed on.
        productSearch.withRefines(buildRefinements().values)
        return productSearch
    }

    private fun buildRefinements() =
            hashMapOf<String, String>("refine_2" to "cgid=%s".format(keyword))

    private val keyword: String
        get() = args.targetNavigation ?: ""


}
