/*
 * Turns one refinement attribute's options into display values, first narrowing them when the
 * target id has a selected value. The narrowing walks the option tree through filterByValue,
 * valuesOrEmpty and fallbackToNestedValues. The chosen list then goes to RefinementValueMapper
 * with params built from the attribute id, the cgid flag and the optional category provider.
 */
package app.ui.refinements

import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementAdapterParams
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import shop.category.FlatCategoryCacheProvider
import app.functional.CategoryMapper

class RefinementAdapterMapper(
    private val targetRefinementId: String,
    private val selectedRefinements: Map<String, String>,
    private val categoryProvider: FlatCategoryCacheProvider? = null
) : CategoryMapper<Refinements, List<RefinementInformation.Value>> {
    fun map(refinement: Refinements): List<RefinementInformation.Value> {
        val refinementFilterContainer = refinement.refinements

        // Without a selection for the target id, every top-level option is mapped unchanged.
        return when (hasSelection()) {
            true -> refinementFilterContainer.pickValuesForTarget()
            false -> refinementFilterContainer
        }.mapRefinements(refinement.attributeId)
    }

    override fun apply(refinement: Refinements): List<RefinementInformation.Value> = map(refinement)

    private fun List<Refinements.Refinement>.mapRefinements(attributeId: String) =
        RefinementValueMapper(
            refinementParams = createParams(attributeId),
        ).convert(refinementsValues = this)

    private fun List<Refinements.Refinement>.pickValuesForTarget() =
        this.filterByValue(selectedRefinements[targetRefinementId])

    /**
     * For example, with options [A with children [B, C]] and selection C, there is no top-level
     * match, so the search descends into A and matches C. Because C has no children, the result is
     * [B, C], or empty when the target is cgid.
     */
    private fun List<Refinements.Refinement>.filterByValue(value: String?): List<Refinements.Refinement> =
        this.firstOrNull { it.value == value }?.run { valuesOrEmpty(this, this@filterByValue) }
                ?: fallbackToNestedValues(value)

    /**
     * A matched option with non-empty children yields those children. Otherwise the result is
     * empty for the cgid target and the default list for any other target.
     */
    private fun List<Refinements.Refinement>.valuesOrEmpty(
        refinement: Refinements.Refinement,
        default: List<Refinements.Refinement>
    ): List<Refinements.Refinement> = emptyList<Refinements.Refinement>().let { emptyValues ->
        refinement.run { values != null && values.isNotEmpty() }
            .takeIf { isCategoryIdTarget() }?.run { emptyValues } ?: default
    }.let { valuesOrDefault ->
        refinement.run { values != null && values.isNotEmpty() }.takeIf { it }?.run {
            refinement.values
        } ?: valuesOrDefault
    }

    // Without a direct match, the search continues in the first refinement that has nested values
    private fun List<Refinements.Refinement>.fallbackToNestedValues(value: String?): List<Refinements.Refinement> {
        // If nothing matches along that path, the list at the deepest level reached is returned,
        // or this list when no option has children.
        return firstOrNull { nested -> nested.run { values != null && !values.isNullOrEmpty() } }
            ?.run { values.filterByValue(value) }
            ?: this
    }

        private fun createParams(attributeId: String): RefinementAdapterParams =
            RefinementAdapterParams(
                attributeId,
                isCategoryIdTarget(),
                categoryProvider,
            )

        private fun isCategoryIdTarget() = targetRefinementId == "cgid"

    private fun hasSelection() = selectedRefinements.containsKey(targetRefinementId)
}
