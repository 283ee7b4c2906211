package taldalin

import com.evtetec.tdstoo.network.models.viewtypes.refinement.RefinementViewType

/**
 * A null viewPositionSelected means no position is held.
 */
data class TaldaLin(
    val refinementViewType: RefinementViewType,
    val isExpanded: Boolean,
    val viewPositionSelected: Int?
)
