/*
 * RecyclerView adapter that shows one BagPromotionItemView for each PromotionConfig in the list
 * passed to the constructor. The item count follows that list's size. Item views are built in code
 * rather than inflated, and each holder forwards its position's config to the view's own bind.
 */
package promotion2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.ui.wedgits.bag.promotion.BagPromotionItemView
import promotion.PromotionConfig

class PromotionAdapter(private val promotions: List<PromotionConfig>) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    inner class PromotionViewHolder(private val promotionItemView: BagPromotionItemView) : RecyclerView.ViewHolder(promotionItemView) {
        fun bind(promotionConfig: PromotionConfig) {
            promotionItemView.bind(promotionConfig)
        }
    }

    override fun getItemCount(): Int = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val promotionItemView = BagPromotionItemView(parent.context).apply {
            layoutParams = createLayoutParams()
        }

        return PromotionViewHolder(promotionItemView)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(promotions[position])
    }

    /**
     * Items fill the parent's width and wrap their content's height, so each promotion spans the
     * list.
     */
    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
