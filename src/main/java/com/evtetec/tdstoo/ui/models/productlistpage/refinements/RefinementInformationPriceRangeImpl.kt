/*
 * Maps a Refinements model the same way as RefinementInformationImpl but tags it PRICE, so callers
 * can tell price-range groups apart by type. Its values come from the same adapter mapper.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import app.ui.refinements.RefinementAdapterMapper
import app.ui.refinements.SelectedRefinementMapper
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements

/**
 * selectedValues defaults to an empty map, which both mappers then receive in place of a
 * selection.
 */
class RefinementInformationPriceRangeImpl(private val refinements: Refinements,
                                private val selectedValues: Map<String, String> = mapOf()) :
        RefinementInformation {

    override val id: String
        get() = refinements.attributeId

    override val label: String
        get() = refinements.label

    override val selectedRefinements: Map<String, String>
        get() = selectedValues

    override val selectedRefinementsValues: List<RefinementInformation.Value>
        get() = SelectedRefinementMapper(id, selectedValues).map(refinements)

    override val type: RefinementInformation.Type
        get() = RefinementInformation.Type.PRICE

    override val values: List<RefinementInformation.Value>
        get() = RefinementAdapterMapper(id, selectedValues).map(refinements)

}
