/*
 * Converts refinement options into display values tagged with the params' attribute id, keeping
 * the input order.
 */
package app.ui.refinements

import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementAdapterParams
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.functional.CategoryMapper

class RefinementValueMapper(private val refinementParams: RefinementAdapterParams) :
    CategoryMapper<List<Refinements.Refinement>, List<RefinementInformation.Value>> {

    /**
     * Read once at construction from the provider in the params; null when there is no provider or
     * its cached list is null.
     */
    private val cachedCategories: HashMap<String, Category>? =
        refinementParams.getFlatCategoryCache?.getFlatCategoryCache()?.cachedCategoryList

    fun convert(refinementsValues: List<Refinements.Refinement>): List<RefinementInformation.Value> {
        return toRefinementValues(refinementsValues)
    }

    override fun apply(refinementsValues: List<Refinements.Refinement>): List<RefinementInformation.Value> =
        convert(refinementsValues)

    private fun toRefinementValues(refinements: List<Refinements.Refinement>): List<RefinementInformation.Value> {
        val values = arrayListOf<RefinementInformation.Value>()
        refinements.forEach { refinement ->
            // With a category cache, only cached categories that show a sub menu are kept
            val value = if (refinementParams.getFlatCategoryCache != null) {
                // An option is kept only if its value is a key in the cached map whose category
                // has showSubMenu true. With a provider but a null cached map, every option is
                // dropped.
                cachedCategories?.get(refinement.value)?.takeIf { it.showSubMenu }?.let {
                    RefinementInformation.Value(refinementParams.attributeId, refinement.value, refinement.label)
                }
            } else RefinementInformation.Value(refinementParams.attributeId, refinement.value, refinement.label)

            // Only non-null results are appended, so the output can be shorter than the input.
            value?.let { values.add(it) }
        }
        return values
    }
}
