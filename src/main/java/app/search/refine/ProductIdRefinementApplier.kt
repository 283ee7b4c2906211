/*
 * Adds a "pmid=" refinement built from promotionId to whatever the search already holds. A null
 * promotionId still adds "pmid=" with an empty value.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner

class ProductIdRefinementApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {
    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder{
        productSearch.addRefinement("pmid=%s".format(productId))
        return productSearch
    }

    private val productId: String
        get() = args.promotionId ?: ""
}
