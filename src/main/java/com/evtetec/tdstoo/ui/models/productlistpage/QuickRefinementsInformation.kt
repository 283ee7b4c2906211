/*
 * Adapts one Refinements entry into a REGULAR-type refinement, taking its id and label straight
 * from that entry. Both value lists are rebuilt by mappers on every read, and only the mapper for
 * all values receives the flat category cache.
 */
package com.evtetec.tdstoo.ui.models.productlistpage

import app.ui.refinements.RefinementAdapterMapper
import app.ui.refinements.SelectedRefinementMapper
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import shop.category.FlatCategoryCacheProvider

class QuickRefinementsInformation(
    val refinements: Refinements,
    var selectedValues: Map<String, String> = emptyMap(),
    private val getFlatCategoryCache : FlatCategoryCacheProvider) : RefinementInformation
{

    override val id: String
        get() = refinements.attributeId
    override val label: String
        get() = refinements.label
    // Returns the live var, so reassigning selectedValues changes this map and both mapped lists
    // on their next read.
    override val selectedRefinements: Map<String, String>
        get()  = selectedValues
    override val selectedRefinementsValues: List<RefinementInformation.Value>
        get() = SelectedRefinementMapper(id, selectedValues).map(refinements)
    override val type: RefinementInformation.Type
        get() = RefinementInformation.Type.REGULAR
    override val values: List<RefinementInformation.Value>
        get() = RefinementAdapterMapper(id, selectedValues, getFlatCategoryCache).map(refinements)
}
