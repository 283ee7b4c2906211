/*
 * Wraps one Refinements entry as a UNIQUE_CHOICE refinement, reading its id and label from that
 * entry. Both value lists are rebuilt by mappers on every read.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import app.ui.refinements.RefinementAdapterMapper
import app.ui.refinements.SelectedRefinementMapper
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements

class RefineInformationIsPersonalizable(
    private val refinements: Refinements,
    private val selectedValues: Map<String, String> = emptyMap()
) : RefinementInformation {

    override val id: String
        get() = refinements.attributeId

    override val label: String
        get() = refinements.label

    override val selectedRefinements: Map<String, String>
        get() = selectedValues

    override val selectedRefinementsValues: List<RefinementInformation.Value>
        get() = SelectedRefinementMapper(id, selectedValues).map(refinements)

    override val type: RefinementInformation.Type
        get() = RefinementInformation.Type.UNIQUE_CHOICE

    /**
     * Unlike the quick refinements version, this mapper is not given a flat category cache.
     */
    override val values: List<RefinementInformation.Value>
        get() = RefinementAdapterMapper(id, selectedValues).map(refinements)

}
