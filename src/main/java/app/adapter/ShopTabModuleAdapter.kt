/*
 * Shows a fixed list of ShopTabModuleItem, one code-built ShopTabModuleItemView per row. Each bind
 * hands the view its item, its own resources, the adapter's spanCount and the shared click
 * behavior, so layout and clicks are decided inside the view.
 */
package app.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModuleItem
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleItemView

class ShopTabModuleAdapter(
    private val shopTabModuleItems: List<ShopTabModuleItem>,
    private val spanCount: Int,
    private val behavior: ShopTabModuleItemView.ClickBehavior
) : RecyclerView.Adapter<ShopTabModuleAdapter.ShopTabModuleViewHolder>() {

    /**
     * The list is fixed at construction, and nothing here sends change notifications.
     */
    override fun getItemCount() = shopTabModuleItems.size

    override fun onBindViewHolder(holder: ShopTabModuleViewHolder, position: Int) {
        holder.bind(shopTabModuleItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopTabModuleViewHolder {
        // The view is built in code from the parent's context, with no layout inflation or layout
        // params set here.
        val shopTabModuleItemView = ShopTabModuleItemView(parent.context)
        return ShopTabModuleViewHolder(shopTabModuleItemView)
    }

    /**
     * It is an inner class so bind can read spanCount and behavior from the adapter.
     */
    inner class ShopTabModuleViewHolder(private val shopTabModuleItemView: ShopTabModuleItemView) :
        RecyclerView.ViewHolder(shopTabModuleItemView) {

        fun bind(shopTabModuleItem: ShopTabModuleItem) {
            shopTabModuleItemView.bind(
                shopTabModuleItem,
                shopTabModuleItemView.resources,
                spanCount,
                behavior
            )
        }
    }
}
