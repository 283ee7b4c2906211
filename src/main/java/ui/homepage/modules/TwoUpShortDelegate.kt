/*
 * Creates and binds RecyclerView holders for TwoUpShortView items, forwarding the item's homepage
 * view model and listener and the parent width to twoUpShortView.setModuleData.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.TwoUpShortItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.TwoUpShortView

class TwoUpShortDelegate : ItemViewBinder {
    class TwoUpShortViewHolder(
        private val binding: TwoUpShortItemBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(twoUpShortView: TwoUpShortView) {
            binding.twoUpShortView.setModuleData(twoUpShortView.homepageViewModel, twoUpShortView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TwoUpShortViewHolder {
        val binding = TwoUpShortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps this width for its whole life, including rebinds to other items.
        return TwoUpShortViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Both casts are unchecked and throw ClassCastException on a mismatched holder or item.
        bind(holder as TwoUpShortViewHolder, item as TwoUpShortView)
    }

    fun bind(holder: TwoUpShortViewHolder, item: TwoUpShortView) {
        holder.bind(item)
    }

}
