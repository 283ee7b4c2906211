/*
 * Builds and binds the promo code entry row. onCreateViewHolder creates a PromoInputView at full
 * width and content height. Each bind hands the item's promo configuration and collapsed flag to
 * that view.
 */
package app.syritra

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.viewtypes.EnterPromoCodeViewType
import com.evtetec.tdstoo.ui.wedgits.bag.promotion.promoinputview.PromoInputView

internal class PromoInputDelegate : ItemViewBinder {
    /**
     * The casts throw ClassCastException if this binder is given a holder or item of another type.
     */
    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) = bind(holder as PromoInputViewHolder, item as EnterPromoCodeViewType)

    fun bind(holder: PromoInputViewHolder, item: EnterPromoCodeViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PromoInputViewHolder {
        val promoInput = PromoInputView(parent.context)

        promoInput.layoutParams = createLayoutParams()

        return PromoInputViewHolder(promoInput)
    }

    private fun createLayoutParams(): LayoutParams =
        LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    class PromoInputViewHolder(
        private val promoInput: PromoInputView
    ) : ViewHolder(promoInput) {
        fun bind(enterPromoCodeViewType: EnterPromoCodeViewType) {
            // Both values are passed on every bind, so a recycled view is always given the
            // collapsed flag of the item it now shows.
            promoInput.bind(
                enterPromoCodeViewType.promoConfig,
                enterPromoCodeViewType.isCollapsed
            )
        }
    }
}
