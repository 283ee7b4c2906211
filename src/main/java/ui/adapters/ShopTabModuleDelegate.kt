package ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.shoptabmodule.ShopTabModuleViewType
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleView

/**
 * Binds a shop tab module row (ShopTabModuleViewType, view type 2004) to a ShopTabModuleView. The
 * holder keeps the parent's width from creation time, as RecentlyViewedAdapter does.
 */
class ShopTabModuleDelegate : ItemViewBinder {

    class ShopTabModuleViewHolder(
        private val view: ShopTabModuleView,
        private val measuredWidth: Int
    ) : RecyclerView.ViewHolder(view) {
        fun bind(item: ShopTabModuleViewType) = view.bind(item.shopTabModule, measuredWidth, item.behavior)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ShopTabModuleViewHolder =
        ShopTabModuleViewHolder(ShopTabModuleView(parent.context), parent.measuredWidth)

    override fun bind(viewHolder: RecyclerView.ViewHolder, data: ViewTypeProvider) =
        (viewHolder as ShopTabModuleViewHolder).bind(data as ShopTabModuleViewType)
}
