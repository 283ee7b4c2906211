/*
 * Creates and binds RecyclerView holders for SquareStackedView items, giving
 * squareStackedView.bindModule the item's homepage view model and listener plus the parent width.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.SquareStackedBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.SquareStackedView

class SquareStackedDelegate : ItemViewBinder {
    class SquareStackedViewHolder(
        private val binding: SquareStackedBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(squareStackedView: SquareStackedView) {
            binding.squareStackedView.bindModule(squareStackedView.homepageViewModel, squareStackedView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): SquareStackedViewHolder {
        val binding = SquareStackedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // parent.measuredWidth is taken once here and stays fixed for this holder; an unmeasured
        // parent gives 0.
        return SquareStackedViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // The casts assume the adapter pairs this delegate only with SquareStackedView items and
        // its own holders.
        bind(holder as SquareStackedViewHolder, item as SquareStackedView)
    }

    fun bind(holder: SquareStackedViewHolder, item: SquareStackedView) {
        holder.bind(item)
    }

}
