/*
 * Provides the order totals row, inflated from FragmentTotalsBinding without attaching it to the
 * parent. The only thing bind changes in the row is the visibility of the totals container, which
 * it takes from the item.
 */
package app.syritra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.FragmentTotalsBinding
import app.viewtypes.OrderSummaryViewType

class TotalsDelegate : ItemViewBinder {
    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) = bind(holder as TotalsViewHolder, item as OrderSummaryViewType)

    fun bind(holder: TotalsViewHolder, item: OrderSummaryViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TotalsViewHolder {
        val totalsView = FragmentTotalsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TotalsViewHolder(totalsView)
    }

    class TotalsViewHolder(
        private val totalsView: FragmentTotalsBinding
    ) : ViewHolder(totalsView.root) {
        fun bind(promotionViewType: OrderSummaryViewType) {
            // The value is assigned directly, so it has to be View.VISIBLE, View.INVISIBLE or
            // View.GONE.
            totalsView.totalsContainer.visibility = promotionViewType.visibility
        }
    }
}
