/*
 * Turns a product-list response into an ordered list of refinement panel models. The list starts
 * with an applied-refinements entry and a sorting entry, followed by one model per refinement that
 * is not excluded. Each refinement's attribute id chooses its model type, and only the franchise
 * model also receives the franchise repository.
 */
package app.productlist2

import app.franchise2.FranchiseRepository
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.EXCLUDED_ATTRS
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefineInformationAppliedImpl
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefineInformationIsPersonalizable
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefineInformationSorting
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformationFranchiseImpl
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformationImpl
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformationPriceRangeImpl
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementSearcherImpl

class RefinementInfoBuilder {

    /**
     * Returns true for ids listed in EXCLUDED_ATTRS. It also returns true for any id found inside
     * the text "cgid", because in on a String tests containment.
     */
    private fun isExcludedRefinement(refinements: Refinements): Boolean {
        return refinements.attributeId in EXCLUDED_ATTRS || refinements.attributeId in "cgid"
    }

    /**
     * Example: refinements with ids c_franchise, price and c_color produce Applied, Sorting,
     * FranchiseImpl, PriceRangeImpl and RefinementInformationImpl, in that order.
     */
    fun buildRefinementInfos(
        productsResponse: ProductListResponse,
        getFranchises: FranchiseRepository
    ): List<Any> {
        val refinements = productsResponse.refinements
        val selectedRefinements = productsResponse.selectedRefinements
        val sortingOptionsList = productsResponse.sortingOptionsList
        // If the response has no selected sort, "most-popular" is passed to the sorting model.
        val selectedSortingOption = productsResponse.selectedSortingOption ?: "most-popular"

        return buildList {
            // Throws NullPointerException if the response lacks refinements, selected refinements
            // or sorting options. After these checks the locals are smart-cast to non-null for the
            // mapping below.
            add(RefineInformationAppliedImpl(refinements!!, selectedRefinements!!))
            add(RefineInformationSorting(sortingOptionsList!!, selectedSortingOption))
            
            // Refinements keep their response order. c_movieShow and c_characters share the
            // searcher model, and any id not listed gets the generic RefinementInformationImpl.
            addAll(
                refinements
                    .filterNot { isExcludedRefinement(it) }
                    .map { refinement ->
                        when (refinement.attributeId) {
                            "c_movieShow",
                            "c_characters" -> RefinementSearcherImpl(refinement, selectedRefinements)
                            "c_isPersonalizable" -> RefineInformationIsPersonalizable(refinement, selectedRefinements)
                            "price" -> RefinementInformationPriceRangeImpl(refinement, selectedRefinements)
                            "c_franchise" -> RefinementInformationFranchiseImpl(refinement, selectedRefinements, getFranchises)
                            else -> RefinementInformationImpl(refinement, selectedRefinements)
                        }
                    }
            )
        }
    }
}
