/*
 * Default REGULAR implementation: wraps a Refinements model and exposes its attributeId and label
 * directly. It derives values and selected values through the mappers, keyed by that id and the
 * selection map passed in.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import app.ui.refinements.RefinementAdapterMapper
import app.ui.refinements.SelectedRefinementMapper
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements

class RefinementInformationImpl(private val refinements: Refinements,
                                private val selectedValues: Map<String, String> = mapOf()) :
        RefinementInformation {

    override val id: String
        get() = refinements.attributeId

    override val label: String
        get() = refinements.label

    override val selectedRefinements: Map<String, String>
        get() = selectedValues

    /**
     * Overrides the interface's empty default, which is what lets isRefinementValueSelected find
     * matches here.
     */
    override val selectedRefinementsValues: List<RefinementInformation.Value>
        get() = SelectedRefinementMapper(id, selectedValues).map(refinements)

    override val type: RefinementInformation.Type
        get() = RefinementInformation.Type.REGULAR

    override val values: List<RefinementInformation.Value>
        get() = RefinementAdapterMapper(id, selectedValues).map(refinements)

}
