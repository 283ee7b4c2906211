/*
 * Turns franchise refinement information into franchise items: the franchises are narrowed by the
 * labels of the refinement's values, then each matching item is updated in place with its value
 * and selection state.
 */
package checkout

import app.functional.CategoryMapper
import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformationFranchiseImpl

/** Franchise filter list mapper */
class FranchiseRefinementMapper : CategoryMapper<RefinementInformation, List<FranchiseItem>> {
    /**
     * Returns the list it is called on; applyValue changes the items themselves, so the list built
     * by the inner map is not used.
     */
    private fun List<FranchiseItem>.applyValues(
        refinementValues: List<RefinementInformation.Value>,
        refinement: RefinementInformationFranchiseImpl
    ): List<FranchiseItem> =
        apply { refinementValues.map { value -> applyValue(value, refinement) } }

    /** Marks the items whose label matches the refinement value with its selection state */
    private fun List<FranchiseItem>.applyValue(
        refinementValue: RefinementInformation.Value,
        refinement: RefinementInformationFranchiseImpl
    ) =
        filter { it.label == refinementValue.label }.map { item ->
            item.isSelected = refinement.isRefinementValueSelected(refinementValue.id)
            // If two values share a label, the later one wins: values a and b both labelled X
            // leave item X holding b and b's selection state.
            item.franchiseValue = refinementValue
        }

    fun toFranchiseRefinement(refinement: RefinementInformation): List<FranchiseItem> {
        // Throws ClassCastException unless the input is a RefinementInformationFranchiseImpl.
        val fai = refinement as RefinementInformationFranchiseImpl
        val getFranchises = fai.getFranchises
        val refinementValues = refinement.values
        return getFranchises.filterFranchises(refinementValues.map { it.label }).applyValues(refinementValues, fai)
    }

    override fun apply(input: RefinementInformation): List<FranchiseItem> = toFranchiseRefinement(input)
}
