/*
 * Adapts a Refinements model as a FRANCHISE refinement group. Id and label come straight from the
 * model. Values and selected values are rebuilt by the two mappers on every read, each given the
 * attribute id and the selection map, so results follow the current selectedValues.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import app.franchise2.FranchiseRepository
import app.ui.refinements.RefinementAdapterMapper
import app.ui.refinements.SelectedRefinementMapper
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements

class RefinementInformationFranchiseImpl(private val refinements: Refinements,
                                         private var selectedValues: Map<String, String> = mapOf(),
                                         val getFranchises: FranchiseRepository
) :
    RefinementInformation {

    override val id: String
        get() = refinements.attributeId

    override val label: String
        get() = refinements.label

    override val selectedRefinements: Map<String, String>
        get() = selectedValues

    override val selectedRefinementsValues: List<RefinementInformation.Value>
        get() = SelectedRefinementMapper(id, selectedValues).map(refinements)

    /**
     * Apart from the extra constructor argument, the type is the only difference from
     * RefinementInformationImpl.
     */
    override val type: RefinementInformation.Type
        get() = RefinementInformation.Type.FRANCHISE

    override val values: List<RefinementInformation.Value>
        get() = RefinementAdapterMapper(id, selectedValues).map(refinements)

}
