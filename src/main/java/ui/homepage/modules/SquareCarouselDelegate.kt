/*
 * Creates and binds RecyclerView holders for SquareCarouselView items. Binding forwards the item's
 * viewPool, homepage view model, clpCategoryId and listener, along with the parent width captured
 * at creation, to squareCarouselView.bindModule.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.FeatureSquareCarouselItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.SquareCarouselView

class SquareCarouselDelegate : ItemViewBinder {
    class SquareCarouselViewHolder(
        private val binding: FeatureSquareCarouselItemBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(squareCarouselView: SquareCarouselView) {
            // Each call rebinds the same carousel view with the new item's data, since
            // RecyclerView reuses holders across positions.
            binding.squareCarouselView.bindModule(squareCarouselView.viewPool, squareCarouselView.homepageViewModel, squareCarouselView.clpCategoryId, squareCarouselView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): SquareCarouselViewHolder {
        val binding = FeatureSquareCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SquareCarouselViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Throws ClassCastException if the holder or item is of another type.
        bind(holder as SquareCarouselViewHolder, item as SquareCarouselView)
    }

    fun bind(holder: SquareCarouselViewHolder, item: SquareCarouselView) {
        holder.bind(item)
    }
}
