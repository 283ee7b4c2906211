package app.searcher

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * What the refinement rows of the product list report to their screen (ProductListRefinementFragment):
 * clearing all applied refinements, removing or deselecting one value, and opening the options
 * of one refinement.
 */
interface SearcherRefinementBehavior {
    fun onClearAppliedRefinements()
    fun onRefinementRemoved(value: RefinementInformation.Value)
    fun onRefinementDeselected(value: RefinementInformation.Value)
    fun onShowRefinementOptions(refinementInformation: RefinementInformation)

    /** The searcher row's description link opens the options of its refinement. */
    fun onSearcherDescriptionClick(refinementInformation: RefinementInformation) =
        onShowRefinementOptions(refinementInformation)

    /** A searcher row's chip was removed: the value leaves the applied refinements. */
    fun onRefinementValueRemoved(value: RefinementInformation.Value) = onRefinementRemoved(value)
}
