/*
 * Resolves the selected values for one target refinement id into display values. Each
 * pipe-separated selection is matched to the first option of the given refinement with an equal
 * value.
 */
package app.ui.refinements

import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.functional.CategoryMapper

class SelectedRefinementMapper(
    private val targetRefinementId: String,
    private val selectedRefinements: Map<String, String>,
) : CategoryMapper<Refinements, List<RefinementInformation.Value>> {

    fun map(refinement: Refinements): List<RefinementInformation.Value> {
        return findSelectedValues(selectedRefinements, refinement)
    }

    override fun apply(refinement: Refinements): List<RefinementInformation.Value> = map(refinement)

    /**
     * An absent target id gives an empty list.
     */
    private fun findSelectedValues(
        selectedRefinements: Map<String, String>,
        refinement: Refinements,
    ): List<RefinementInformation.Value> =
        selectedRefinements[targetRefinementId]?.let { selectedRefinementsValue ->
            buildValues(selectedRefinementsValue, refinement)
        } ?: emptyList()


    /**
     * Selections keep their order and unmatched ones are dropped, so "a|b" with only b offered
     * gives [Value(attributeId, b, label of b)].
     */
    private fun buildValues(
        selectedRefinementsValue: String,
        refinement: Refinements,
    ): List<RefinementInformation.Value> = selectedRefinementsValue.splitValues()
        .mapNotNull { findRefinementValue(it, refinement) }


    private fun findRefinementValue(
        refinementValue: String,
        refinement: Refinements,
    ): RefinementInformation.Value? {
        return refinement.refinements
            .firstOrNull { refinementValue == it.value }?.run {
                // The value carries the refinement's attributeId rather than the target id,
                // together with the option's value and label.
                RefinementInformation.Value(refinement.attributeId, value, label)
            }
    }

    private fun String.splitValues() = this.split("|")
}
