/*
 * Binds expandable "more details" rows for a RecyclerView: onCreateViewHolder inflates the binding
 * once per holder, and bind casts the generic holder and item to their concrete types before
 * passing the item to the inflated view's setup call.
 */
package app.productdetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.flatitem.ExpandableItem
import app.ui.binding.MoreDetailsBinding

class MoreDetailsAdapter : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Both casts throw ClassCastException if this binder is paired with a different holder or
        // item type.
        bindMoreDetails(holder as MoreDetailsViewHolder, item as ExpandableItem)
    }

    fun bindMoreDetails(holder: MoreDetailsViewHolder, item: ExpandableItem) {
        holder.bindConfig(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MoreDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MoreDetailsBinding.inflate(inflater, parent, false)
        return MoreDetailsViewHolder(binding)
    }

    class MoreDetailsViewHolder(
        private val binding: MoreDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindConfig(moreDetailsConfig: ExpandableItem) {
            binding.moreDetailsView.setupMoreDetailsView(moreDetailsConfig)
        }
    }
}
