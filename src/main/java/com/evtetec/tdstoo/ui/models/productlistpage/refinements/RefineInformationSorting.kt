/*
 * Turns the available sorting options into SORT-type refinement values, with an empty id, an empty
 * label and no selected refinements.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import com.evtetec.tdstoo.network.models.ocapimodels.SortingOptions

class RefineInformationSorting(
    private var sortingOptions: List<SortingOptions>,
    val selectedSortOption: String)
    : RefinementInformation {

    override val id: String get() = ""

    override val label: String get() = ""

    override val selectedRefinements: Map<String, String> get() = emptyMap()

    override val type: RefinementInformation.Type get() = RefinementInformation.Type.SORT

    override val values: List<RefinementInformation.Value>
        get() {
            // Each value takes the SORT type's string form as its type, plus the option's id and
            // label, and the values keep the order of the options list.
            val type = RefinementInformation.Type.SORT.toString()
            return sortingOptions.map { RefinementInformation.Value(type, it.id, it.label) }
    }
}
