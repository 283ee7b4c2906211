/*
 * Shows a bag row with two optional promotion sections, applied and not eligible, inflated from
 * BagPromotionsBinding. On each bind the holder hides both sections, then shows and fills only
 * those whose group in the item is non-null.
 */
package app.syritra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.extensions.hide
import app.extensions.show
import app.ui.binding.BagPromotionsBinding
import app.viewtypes.PromotionsViewType

internal class PromotionListDelegate : ItemViewBinder {
    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) = bind(holder as PromotionListViewHolder, item as PromotionsViewType)

    fun bind(holder: PromotionListViewHolder, item: PromotionsViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PromotionListViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val binding = BagPromotionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PromotionListViewHolder(binding)
    }

    class PromotionListViewHolder(
        private val binding: BagPromotionsBinding
    ) : ViewHolder(binding.root) {
        fun bind(promotionsViewType: PromotionsViewType) {
            // Hiding both first resets a recycled holder. For example, if the applied group is set
            // and the not-eligible group is null, only the applied list shows, even if the holder
            // last showed both.
            binding.promotionsApplied.hide()
            binding.promotionsNotEligible.hide()

            promotionsViewType.appliedPromotions?.let {
                binding.promotionsApplied.show()
                binding.promotionsApplied.bindPromotions(it.title, it.bagPromotions)
            }

            promotionsViewType.notEligiblePromotions?.let {
                binding.promotionsNotEligible.show()
                binding.promotionsNotEligible.bindPromotions(it.title, it.bagPromotions)
            }
        }
    }
}
