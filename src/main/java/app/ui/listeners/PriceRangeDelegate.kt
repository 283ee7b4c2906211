/*
 * Creates and fills price-range rows for a RecyclerView and keeps a handle for clearing the row
 * bound last. On every bind, the optional config given at construction goes to the PriceRangeView
 * along with the item's refinement data and change callback.
 */
package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.PriceOptionsConfig
import com.evtetec.tdstoo.network.models.viewtypes.refinement.PriceRangeViewType
import com.evtetec.tdstoo.ui.wedgits.pricerange.PriceRangeView

class PriceRangeDelegate(private val config: PriceOptionsConfig?) : ItemViewBinder {

    private fun createLayoutParams() = ConstraintLayout.LayoutParams( ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    /**
     * Points at the reset method of the holder bound most recently, so outside code can clear that
     * row's selection; it is null until the first bind, and only this class can replace it.
     */
    var resetCallback: (() -> Unit)? = null
        private set

    class PriceRangeViewHolder(private val priceRangeView: PriceRangeView): RecyclerView.ViewHolder(priceRangeView) {
        fun bind(priceRangeViewType: PriceRangeViewType, config: PriceOptionsConfig?) {
            priceRangeView.bindRefinement(priceRangeViewType.refinementInformation, priceRangeViewType.onPriceRangeModified, config)
        }

        fun resetPriceRange() {
            priceRangeView.resetSelection()
        }
    }

    /**
     * The casts throw ClassCastException for any holder or item of another type.
     */
    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) = bind(holder as PriceRangeViewHolder, viewType as PriceRangeViewType)

    fun bind(holder: PriceRangeViewHolder, priceRangeViewType: PriceRangeViewType) {
        holder.bind(priceRangeViewType, config)
        resetCallback = holder::resetPriceRange
    }

    override fun onCreateViewHolder(parent: ViewGroup): PriceRangeViewHolder {
        val priceRangeView = PriceRangeView(parent.context)
        priceRangeView.layoutParams = createLayoutParams()
        return PriceRangeViewHolder(priceRangeView)
    }
}
