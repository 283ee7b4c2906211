/*
 * Creates and fills RecyclerView rows that show an applied refinement. onCreateViewHolder builds
 * an AppliedRefinementView that fills the parent's width and wraps its height, then puts it in a
 * holder. The generic bind narrows the holder and the item by cast and gives the item's refinement
 * data and behavior to that view.
 */
package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.refinement.AppliedRefinementViewType
import com.evtetec.tdstoo.ui.compound_views.AppliedRefinementView

class AppliedRefinementDelegate : ItemViewBinder {

    class AppliedRefinementViewHolder(private val appliedRefinementView: AppliedRefinementView): RecyclerView.ViewHolder(appliedRefinementView) {
        fun bind(appliedRefinementViewType: AppliedRefinementViewType) {
            appliedRefinementView.bindRefinement(appliedRefinementViewType.refinementInformation, appliedRefinementViewType.appliedRefinementBehavior)
        }
    }

    private fun createLayoutParams() = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    /**
     * Both casts throw ClassCastException unless the caller pairs this delegate only with holders
     * it created and with AppliedRefinementViewType items.
     */
    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) =
        bind(holder as AppliedRefinementViewHolder, viewType as AppliedRefinementViewType)

    fun bind(holder: AppliedRefinementViewHolder, appliedRefinementViewType: AppliedRefinementViewType) =
        holder.bind(appliedRefinementViewType)

    override fun onCreateViewHolder(parent: ViewGroup): AppliedRefinementViewHolder {
        val view = AppliedRefinementView(parent.context)
        view.layoutParams = createLayoutParams()
        return AppliedRefinementViewHolder(view)
    }

}
