/*
 * Immutable value holding a refinement view type, whether it is expanded, and an optional selected
 * position.
 */
package taldalin

import com.evtetec.tdstoo.network.models.viewtypes.refinement.RefinementViewType

data class RefinementFocusState(
    val refinementViewType: RefinementViewType,
    val isExpanded: Boolean,
    val viewPositionSelected: Int?
)
