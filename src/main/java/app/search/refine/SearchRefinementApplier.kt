/*
 * Rebuilds a search from a category and an optional refinement query. It clears the builder's
 * refinements and keyword, adds a cgid refinement, then splits the parsed query entries into
 * refinements and a sort rule.
 */
package app.search.refine

import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import search.SearchRefiner
import search.refinement.RefinementQueryBuilder
import search.refinement.RefinementQueryParser

class SearchRefinementApplier(private val args: ProductListPagedFragmentArgs) : SearchRefiner {
    override fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder {
        productSearch.clearAllRefinements()
        productSearch.clearKeyword()
        // This refinement is added even when categoryId is null, which gives "cgid=".
        productSearch.addRefinement("cgid=%s".format(categoryId))
        val refinementQuery = args.refinementQuery
        // A null or empty refinementQuery leaves only the category refinement on the builder.
        if (!refinementQuery.isNullOrEmpty()) {
            val refinementList: Map<String, String?> =
                RefinementQueryParser().parseRefinementQuery(refinementQuery)
            addRefinesExceptSort(refinementList, productSearch)
            applySort(refinementList, productSearch)
        }

        return productSearch
    }

    private fun addRefinesExceptSort(refinementList: Map<String, String?>, productSearch: ProductSearchBuilder) {
        val refinesMap = mutableMapOf<String, String?>()
        refinementList.entries.forEach { entry ->
            if(!entry.key.contains("srule"))
            refinesMap.put(entry.key, entry.value)
        }
        @Suppress("UNCHECKED_CAST")
        val queryStrings = RefinementQueryBuilder().buildQueryStrings(refinesMap as Map<String, String>)
        productSearch.withRefines(queryStrings)
    }

    private fun applySort(refinementList: Map<String, String?>, productSearch: ProductSearchBuilder) {
        // Only the exact key "srule" is read. A null or absent value keeps the sort the builder
        // already had.
        val sortRules = refinementList["srule"]
        if (sortRules != null) {
            productSearch.withSort(sortRules)
        }
    }

    private val categoryId: String
        get() = args.categoryId ?: ""
}
