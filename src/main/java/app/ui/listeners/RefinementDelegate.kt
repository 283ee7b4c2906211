/*
 * Creates and fills refinement chip rows for a RecyclerView and reports focus changes from every
 * row to a single listener. The listener given at construction is shared by all holders, and each
 * bind passes it down together with the item. The holder then gives the view the item's data, its
 * click handler and its last stored focus state. When the view reports an expanded flag and a
 * position, the holder builds the state object that the listener receives.
 */
package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.refinement.RefinementViewType
import com.evtetec.tdstoo.ui.wedgits.refinementchips.RefinementView
import taldalin.RefinementFocusState

class RefinementDelegate(private val focusRefinementListener: (RefinementFocusState) -> Unit) : ItemViewBinder {

    private fun createLayoutParams() = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    class RefinementViewHolder(private val refinementView: RefinementView): RecyclerView.ViewHolder(refinementView) {
        fun bind(refinementViewType: RefinementViewType, focusRefinementListener: (refinementFocusState: RefinementFocusState) -> Unit) {
            // The expand/position callback is wrapped so that the listener receives a
            // RefinementFocusState. That state also carries the bound view type, which identifies the
            // refinement that changed.
            refinementView.bind(
                refinementViewType.refinementInformation,
                refinementViewType.onRefinementClick,
                refinementViewType.lastRefinementFocusState,
                { expanded, position ->
                    focusRefinementListener(RefinementFocusState(refinementViewType, expanded, position))
                }
            )
        }
    }

    /**
     * Any holder or item of another type makes these casts throw ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) = bind(holder as RefinementViewHolder, viewType as RefinementViewType)

    /**
     * Each call hands the holder the same listener instance, so focus reports from all rows arrive
     * at one place and differ only by the view type inside the state.
     */
    fun bind(holder: RefinementViewHolder, refinementViewType: RefinementViewType) {
        holder.bind(refinementViewType, focusRefinementListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RefinementViewHolder {
        val refinementView = RefinementView(parent.context)
        refinementView.layoutParams = createLayoutParams()
        return RefinementViewHolder(refinementView)
    }
}
