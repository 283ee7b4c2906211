/*
 * Adds a category refinement built from args.categoryId and, when sortOrder is set, applies it as
 * the sort rule. A null categoryId still yields "cgid=" with an empty value.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner

class CategorySortApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {

    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder{
        productSearch.withRefines(buildRefinements().values)
        // A null sortOrder leaves whatever sort the builder already had.
        sortRule?.let {
            productSearch.withSort(it)
        }
        return productSearch
    }

    private fun buildRefinements() = hashMapOf<String, String>("refine_2" to "cgid=%s".format(categoryId))

    private val categoryId: String
        get() = args.categoryId ?: ""

    private val sortRule: String?
        get() = args.sortOrder
}
