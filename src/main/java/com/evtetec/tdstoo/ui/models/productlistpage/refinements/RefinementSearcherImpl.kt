/*
 * Tags a Refinements model as a SEARCHER group and otherwise maps it like the other
 * implementations: id and label pass through, and values and selected values are rebuilt by the
 * mappers on each read.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import app.ui.refinements.RefinementAdapterMapper
import app.ui.refinements.SelectedRefinementMapper
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements

/**
 * refinements is public here, unlike in the other implementations, so callers can read the raw
 * model.
 */
class RefinementSearcherImpl(val refinements: Refinements,
                             private var selectedValues: Map<String, String> = mapOf()) :RefinementInformation {
    override val id: String
        get() = refinements.attributeId

    override val label: String
        get() = refinements.label

    override val selectedRefinements: Map<String, String>
        get() = selectedValues

    override val selectedRefinementsValues: List<RefinementInformation.Value>
        get() = SelectedRefinementMapper(id, selectedValues).map(refinements)

    override val type: RefinementInformation.Type
        get() = RefinementInformation.Type.SEARCHER

    override val values: List<RefinementInformation.Value>
        get() = RefinementAdapterMapper(id, selectedValues).map(refinements)

}
