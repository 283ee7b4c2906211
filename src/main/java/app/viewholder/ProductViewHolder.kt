package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SquareCarouselProductItemBinding
import com.evtetec.tdstoo.ui.adapters.ModuleRecyclerAdapter
import com.evtetec.tdstoo.ui.models.ProductViewModel

/**
 * A product tile of the square carousel; a tap on it goes to onItemClick.
 */
class ProductViewHolder(
    private val binding: SquareCarouselProductItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductViewModel, listener: ModuleRecyclerAdapter.ModuleItemListener2?) {
        binding.productItemView.bindProduct(item)
        itemView.setOnClickListener { listener?.onItemClick(item) }
    }
}
