package search

import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder

/**
 * One step that adjusts a product search (keyword, category, gender, sort, refinements...) from the
 * product list's arguments, returning the builder it was given.
 */
interface SearchRefiner {
    fun apply(productSearch: ProductSearchBuilder): ProductSearchBuilder
}
