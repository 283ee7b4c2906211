/*
 * Shows a list of promotions in a RecyclerView: each position gets its own PromotionItemView,
 * built in code rather than inflated, and binding hands that position's PromotionConfig to the
 * view.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.promotion.PromotionConfig
import com.evtetec.tdstoo.ui.wedgits.promotion.pdp.promotions.PromotionItemView

/** One PromotionItemView row per product promotion, spanning the list's width. */
class PromotionAdapter(private val promotions: List<PromotionConfig>) :
    RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    class PromotionViewHolder(private val itemView: PromotionItemView) : RecyclerView.ViewHolder(itemView) {
        fun bind(promotionConfig: PromotionConfig) = itemView.bind(promotionConfig)
    }

    override fun getItemCount(): Int = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val view = PromotionItemView(parent.context).apply {
            // Full list width and content height, set as RecyclerView's own LayoutParams type so
            // the view is ready to be attached as an item.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return PromotionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(promotions[position])
    }
}
