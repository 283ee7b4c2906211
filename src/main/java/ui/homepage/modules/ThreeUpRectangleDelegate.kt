/*
 * Creates and binds RecyclerView holders for ThreeUpRectangleView items, passing the item's
 * homepage view model and listener and the parent's width to threeUpRectangularView.bindModule.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.ThreeUpRectangularBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.ThreeUpRectangleView

class ThreeUpRectangleDelegate : ItemViewBinder {
    class ThreeUpRectangleViewHolder(
        private val binding: ThreeUpRectangularBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(threeUpRectangleView: ThreeUpRectangleView) {
            binding.threeUpRectangularView.bindModule(threeUpRectangleView.homepageViewModel, threeUpRectangleView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ThreeUpRectangleViewHolder {
        val binding = ThreeUpRectangularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The width captured here is reused for every item this holder later shows, so it does not
        // follow later resizes of the parent; before measurement it is 0.
        return ThreeUpRectangleViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // The casts are unchecked, so mismatched types throw ClassCastException.
        bind(holder as ThreeUpRectangleViewHolder, item as ThreeUpRectangleView)
    }

    fun bind(holder: ThreeUpRectangleViewHolder, item: ThreeUpRectangleView) {
        holder.bind(item)
    }

}
