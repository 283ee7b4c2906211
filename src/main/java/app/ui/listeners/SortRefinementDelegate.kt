/*
 * Creates sort-option rows for a RecyclerView. Each row's item gives its refinement data and its
 * selection listener to a SortOptionsView that fills the parent's width and wraps its height.
 */
package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.refinement.SortRefinementViewType
import com.evtetec.tdstoo.ui.wedgits.sort.SortOptionsView

/**
 * Binds a [SortRefinementViewType] to a [SortOptionsView].
 */
class SortRefinementDelegate : ItemViewBinder {


    private fun createLayoutParams() = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    /**
     * The casts assume that only holders made by onCreateViewHolder and SortRefinementViewType
     * items arrive here; anything else throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) =
        bind(holder as SortRefinementViewHolder, viewType as SortRefinementViewType)

    fun bind(holder: SortRefinementViewHolder, item: SortRefinementViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SortRefinementViewHolder {
        val sortOptionsView = SortOptionsView(parent.context)
        sortOptionsView.layoutParams = createLayoutParams()
        return SortRefinementViewHolder(sortOptionsView)
    }

    /**
     * As an inner class, each holder keeps a reference to the delegate that created it, so a
     * holder can only be built through a delegate instance, as onCreateViewHolder does.
     */
    inner class SortRefinementViewHolder(private val sortOptionsView: SortOptionsView): RecyclerView.ViewHolder(sortOptionsView) {
        fun bind(sortRefinementViewType: SortRefinementViewType) {
            sortOptionsView.bindSortOptions(sortRefinementViewType.refinementInformation, sortRefinementViewType.sortOptionSelectedListener)
        }
    }

}
