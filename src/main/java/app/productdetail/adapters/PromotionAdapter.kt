/*
 * Shows a list of promotions in a RecyclerView row. It inflates a layout that holds a promotion
 * list view and passes that view the row's items. PromotionViewType, view type 2403, carries the
 * items as List<Any>, and the holder keeps only the PromotionConfig entries.
 */
package app.productdetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.promotion.PromotionConfig
import app.ui.binding.PromotionItemBinding
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

class PromotionAdapter : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindPromotion(holder as PromotionViewHolder, item as PromotionViewType)
    }

    fun bindPromotion(
        holder: PromotionViewHolder,
        promotionViewType: PromotionViewType
    ) {
        holder.bindPromotion(promotionViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PromotionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val promotionItemBinding = PromotionItemBinding.inflate(inflater, parent, false)
        return PromotionViewHolder(promotionItemBinding)
    }

    data class PromotionViewType(
        val promotions: List<Any>
    ) : FlatRecyclerViewType(2403)

    inner class PromotionViewHolder(
        private val binding: PromotionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindPromotion(promotionViewType: PromotionViewType) {
            // filterIsInstance drops every element that is not a PromotionConfig, nulls included.
            // A list with no such entries is shown as an empty list rather than failing.
            binding.promotionListView.showPromotions(promotionViewType.promotions.filterIsInstance<PromotionConfig>())
        }
    }
}
