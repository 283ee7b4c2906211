/*
 * Creates and binds the browse-tab franchises row. onCreateViewHolder inflates
 * FranchiseListItemBinding, and bind passes the row's franchise items and click handler to the
 * binding's franchiseMenu.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.FranchiseListItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.franchise.FranchisesView

/**
 * Binds the browse-tab franchises row (FranchisesView, view type 2002) to its FranchiseListView.
 */
class FranchisesDelegate : ItemViewBinder {

    class FranchisesViewHolder(private val binding: FranchiseListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FranchisesView) {
            binding.franchiseMenu.setFranchises(item.franchiseItems, item.onClick)
        }
    }

    /**
     * The view is inflated against the parent for its layout params but is not attached, because
     * RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FranchisesViewHolder =
        FranchisesViewHolder(FranchiseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The casts assume a holder made by this delegate and FranchisesView data.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, data: ViewTypeProvider) =
        (viewHolder as FranchisesViewHolder).bind(data as FranchisesView)
}
