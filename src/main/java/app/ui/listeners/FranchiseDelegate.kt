/*
 * Creates and fills franchise multi-select rows for a RecyclerView. onCreateViewHolder builds a
 * FranchiseMultiSelectView at full parent width and content height. Each bind gives that view the
 * item's refinement data together with the item's onFranchiseUpdated callback.
 */
package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.refinement.FranchiseRefinementViewType
import com.evtetec.tdstoo.ui.compound_views.FranchiseMultiSelectView

class FranchiseDelegate : ItemViewBinder {

    class FranchiseViewHolder(private val franchiseView: FranchiseMultiSelectView): RecyclerView.ViewHolder(franchiseView) {
        fun bind(franchiseRefinementViewType: FranchiseRefinementViewType) {
            franchiseView.setRefinement(franchiseRefinementViewType.refinementInformation, franchiseRefinementViewType.onFranchiseUpdated)
        }
    }

    private fun createLayoutParams() = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    /**
     * The casts assume that the adapter sends only FranchiseViewHolder instances and
     * FranchiseRefinementViewType items here; any other pairing throws ClassCastException before
     * the view is touched.
     */
    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) =
        bind(holder as FranchiseViewHolder, viewType as FranchiseRefinementViewType)

    fun bind(holder: FranchiseViewHolder, franchiseRefinementViewType: FranchiseRefinementViewType) =
        holder.bind(franchiseRefinementViewType)

    override fun onCreateViewHolder(parent: ViewGroup): FranchiseViewHolder {
        val multiSelectView = FranchiseMultiSelectView(parent.context)
        multiSelectView.layoutParams = createLayoutParams()
        return FranchiseViewHolder(multiSelectView)
    }

}
