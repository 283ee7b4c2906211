package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutResources
import app.ui.binding.SquareCarouselContentBinding
import com.evtetec.tdstoo.ui.adapters.ModuleRecyclerAdapter
import com.evtetec.tdstoo.ui.models.ContentViewModel
import com.evtetec.tdstoo.ui.wedgits.modules.ModuleItemBuilder

/**
 * A content tile of the square carousel. Link taps inside the tile go to onItemBind, a tap on the
 * tile itself to onItemClick. The width is the one the adapter gives each carousel item.
 */
class ContentViewHolder(
    private val binding: SquareCarouselContentBinding,
    private val width: Int,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContentViewModel, listener: ModuleRecyclerAdapter.ModuleItemListener2?) {
        binding.contentItem.minimumWidth = width
        binding.contentItem.bind(
            ModuleItemBuilder(item, LayoutResources.layout_text_module_view)
                .withListener { navigationInfo, model -> listener?.onItemBind(navigationInfo, model) }
        )
        itemView.setOnClickListener { listener?.onItemClick(item) }
    }
}
