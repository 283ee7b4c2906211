/*
 * Shows the free-shipping meter row through Compose inside the RecyclerView. Each holder owns one
 * ComposeView, created in onCreateViewHolder. Each bind swaps that view's content for a
 * FreeShippingMeter composable built from the item's model and config.
 */
package app.syritra

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.viewtypes.FreeShippingMeterViewType
import zalvofen.FreeShippingMeter

internal class FreeShippingMeterDelegate : ItemViewBinder {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) =
        bind(holder as FreeShippingMeterViewHolder, item as FreeShippingMeterViewType)

    fun bind(holder: FreeShippingMeterViewHolder, item: FreeShippingMeterViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): FreeShippingMeterViewHolder {
        val view =
            ComposeView(parent.context).apply {
                // With this strategy the composition outlives recycling and detaching, and is
                // disposed only when the view tree's lifecycle owner is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }

        return FreeShippingMeterViewHolder(view)
    }

    class FreeShippingMeterViewHolder( private val composeView: ComposeView ) : ViewHolder(composeView) {

        fun bind(freeShippingMeterViewType: FreeShippingMeterViewType) {
             // setContent replaces the earlier content, so a recycled holder shows only the newest
             // item's meter.
             composeView.setContent {
                 FreeShippingMeter(freeShippingMeterViewType.model, freeShippingMeterViewType.config)
             }
        }
    }
}
