/*
 * Shows the saved-for-later rows through a SflProductsManager. visibleItems caches the manager's
 * current slice, each position inside that slice is a product tile, and one more/less row follows
 * when canToggle holds. The more/less view is bound with the manager, this adapter and
 * toggleListener. The cached slice is only re-read in refresh, so the row count and bindings keep
 * the old slice until refresh runs.
 */
package sfl

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewtypes.BagProductViewType
import bag.BagProductViewHolder
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile
import com.evtetec.tdstoo.ui.wedgits.bag.safeforlater.SFLMoreOrLessView
import sflproducts.SflProductsManager

/**
 * The bag's saved-for-later list (SaveForLaterListView): one product tile a saved item
 * (BagProductViewType rows), then a show more/less row when the list is longer than its collapsed
 * size.
 */
class SflAdapter(items: List<*>, private val listener: OnLoadSflListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Dropping every other entry here is what lets onBindViewHolder cast each visible item to
     * BagProductViewType.
     */
    private val productsManager = SflProductsManager(items.filterIsInstance<BagProductViewType>())

    private var visibleItems: List<*> = productsManager.visibleItems()

    /** Expanding shows every item; the outside listener hears of both directions. */
    private val toggleListener = object : OnLoadSflListener {
        override fun onExpand() {
            // The manager is expanded before the outer listener runs, so a refresh started from
            // that listener already sees every item.
            productsManager.expand()
            listener.onExpand()
        }

        override fun onCollapse() {
            listener.onCollapse()
        }
    }

    /** Re-reads which items show after a toggle. */
    fun refresh() {
        visibleItems = productsManager.visibleItems()
        notifyDataSetChanged()
    }

    /**
     * With five saved items and the default collapsed size of three, this gives 3 + 1 = 4 rows
     * collapsed and 5 + 1 = 6 rows expanded; three or fewer items give no toggle row.
     */
    override fun getItemCount(): Int = visibleItems.size + if (productsManager.canToggle()) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < visibleItems.size) PRODUCT else MORE_OR_LESS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PRODUCT) {
            SflProductViewHolder(ProductItemTile(parent.context))
        } else {
            MoreOrLessViewHolder(SFLMoreOrLessView(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SflProductViewHolder -> holder.bind(visibleItems[position] as BagProductViewType)
            is MoreOrLessViewHolder -> holder.view.bind(productsManager, this, toggleListener)
        }
    }

    class SflProductViewHolder(productTile: ProductItemTile) : BagProductViewHolder(productTile) {
        override fun getProductType(): BagProductType = BagProductType.SFL_PRODUCT
    }

    class MoreOrLessViewHolder(val view: SFLMoreOrLessView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val PRODUCT = 0
        const val MORE_OR_LESS = 1
    }
}
