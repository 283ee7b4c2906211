/*
 * Builds one flat list of selected values across attributes from a selection map of attribute id
 * to pipe-separated values. Matching attribute groups are collected in the selection map's
 * iteration order. Each group's selected values are then resolved against its options, and the
 * per-group lists are flattened into one.
 */
package app.ui.refinements

import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.EXCLUDED_ATTRS
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.functional.CategoryMapper

class RefinementGroupMapper(private val refinements: List<Refinements>) :
    CategoryMapper<Map<String, String>, List<RefinementInformation.Value>> {

    fun map(selectedRefinements: Map<String, String>): List<RefinementInformation.Value> {
        return findMatchingRefinements(selectedRefinements)
            .buildRefinementGroups(selectedRefinements)
            .flatten()
    }

    override fun apply(selectedRefinements: Map<String, String>): List<RefinementInformation.Value> =
        map(selectedRefinements)

    /**
     * Each selection key adds at most one refinement, the first whose attributeId equals the key
     * and is not excluded; keys with no such refinement are skipped.
     */
    private fun findMatchingRefinements(selectedRefinements: Map<String, String>) =
        arrayListOf<Refinements>().let { refinementsValues ->
            selectedRefinements.entries.forEach {
                refinements.find { refinement ->
                    refinement.attributeId.matchesAttribute(it.key)
                }?.run {
                    refinementsValues.add(this)
                }
            }
            refinementsValues
        }

    private fun List<Refinements>.buildRefinementGroups(selectedRefinements: Map<String, String>) =
        this.map { refinements ->
            refinements.buildValues(selectedRefinements[refinements.attributeId].splitPipes())
        }

    /**
     * A missing selection gives no values; otherwise the text is split on '|', so "red|blue"
     * becomes [red, blue].
     */
    private fun String?.splitPipes(): List<String> {
        return this?.split("|") ?: emptyList()
    }

    private fun Refinements.buildValues(selectedRefinementValues: List<String>) =
        arrayListOf<RefinementInformation.Value>().let { values: ArrayList<RefinementInformation.Value> ->
            selectedRefinementValues.forEach { selectedValue ->
                val value: RefinementInformation.Value? =
                    if (this.attributeId == "price") {
                        // For price there is no option lookup: the raw selected text becomes both
                        // value and label, so "0-50" gives Value(price, "0-50", "0-50").
                        RefinementInformation.Value(
                            this.attributeId,
                            selectedValue,
                            selectedValue
                        )
                    } else {
                        // Other attributes keep only selections that equal an option's value,
                        // taking that option's label. Unmatched selections are dropped, so
                        // "red|pink" with only red offered yields one value.
                        this.refinements?.find { refinementValue ->
                            refinementValue.value == selectedValue
                        }?.run {
                            createValue(this@buildValues.attributeId, this)
                        }
                    }
                value?.run {
                    values.add(this)
                }
            }
            values
        }

    private fun createValue(
        id: String,
        it: Refinements.Refinement,
    ): RefinementInformation.Value = RefinementInformation.Value(id, it.value, it.label)

    private fun String.matchesAttribute(target: String) =
        match(target) && isExcludedAttribute().not()

    private fun String.match(attribute: String) = this == attribute

    // Attributes in EXCLUDED_ATTRS or contained in the category id key are skipped
    private fun String.isExcludedAttribute() =
        EXCLUDED_ATTRS.contains(this) || "cgid".contains(this)
}
