/*
 * Creates and binds browse-tab category rows. onCreateViewHolder inflates
 * BrowseCategoryItemBinding, and bind hands each row's item detail and click handler to the
 * binding's categoryItem view.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.BrowseCategoryItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.categories.CategoriesItemView

/**
 * Binds a browse-tab category row (CategoriesItemView, view type 2003) to a CategoryItemView.
 */
class CategoriesItemDelegate : ItemViewBinder {

    class CategoriesViewHolder(private val binding: BrowseCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoriesItemView) {
            binding.categoryItem.setUpCategoryItem(item.itemDetail, item.onClick)
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the holder's view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CategoriesViewHolder =
        CategoriesViewHolder(BrowseCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Both casts throw ClassCastException if given another holder or data type.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, data: ViewTypeProvider) =
        (viewHolder as CategoriesViewHolder).bind(data as CategoriesItemView)
}
