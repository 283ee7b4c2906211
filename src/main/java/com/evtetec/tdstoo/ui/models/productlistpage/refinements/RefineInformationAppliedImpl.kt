/*
 * Presents the refinements already applied as a single APPLIED-type entry with an empty id and
 * label. Its values come from grouping the selected map against the refinement list, and they are
 * recomputed on every read.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import app.ui.refinements.RefinementGroupMapper

class RefineInformationAppliedImpl(
    private var refinements: List<Refinements>,
    selectedRefinements: Map<String, String> = emptyMap())
    : RefinementInformation {

    override val selectedRefinements: Map<String, String> = selectedRefinements

    override val id: String get() = ""

    override val label: String get() = ""

    override val type: RefinementInformation.Type get() = RefinementInformation.Type.APPLIED

    override val values: List<RefinementInformation.Value> get() = RefinementGroupMapper(refinements).map(selectedRefinements)
}
