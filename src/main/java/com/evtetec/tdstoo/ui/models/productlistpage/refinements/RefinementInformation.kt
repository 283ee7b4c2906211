/*
 * Describes one product-list refinement group: its kind, id, label, offered values and current
 * selection.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

interface RefinementInformation {
    val type: Type
    val id: String
    val label: String
    val values: List<Value>
    val selectedRefinements: Map<String, String>
    val selectedRefinementsValues: List<Value>
        get() = listOf()

    enum class Type {
        REGULAR, UNIQUE_CHOICE, PRICE, SEARCHER, APPLIED, SORT, FRANCHISE
    }

    data class Value(val attributeId: String,
                     val id: String,
                     var label: String,
                     var formattedLabel: String? = null)

    /**
     * Matches against Value.id, not attributeId. With the default empty selectedRefinementsValues
     * it always returns false.
     */
    fun isRefinementValueSelected(refinementId: String): Boolean {
        return selectedRefinementsValues.any {
            refinementId == it.id
        }
    }
}
