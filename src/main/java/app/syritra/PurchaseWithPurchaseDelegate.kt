/*
 * Creates and binds the purchase-with-purchase row. onCreateViewHolder builds a
 * PurchaseWithPurchaseView and records the parent's measured width at that moment. Each bind
 * passes the item's module and that width to the view, then applies a background drawable if the
 * resource resolves.
 */
package app.syritra

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.DrawableResources
import app.viewtypes.PurchaseWithPurchaseViewType
import com.evtetec.tdstoo.ui.wedgits.bag.pwp.PurchaseWithPurchaseView

class PurchaseWithPurchaseDelegate : ItemViewBinder {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) = bind(holder as PurchaseWithPurchaseViewHolder, item as PurchaseWithPurchaseViewType)

    fun bind(
        holder: PurchaseWithPurchaseViewHolder,
        purchaseWithPurchaseViewType: PurchaseWithPurchaseViewType
    ) {
        holder.bind(purchaseWithPurchaseViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PurchaseWithPurchaseViewHolder {
        val view = PurchaseWithPurchaseView(parent.context)
        // The width is read once, when the holder is created, and every later bind of this holder
        // reuses it. If the parent has not been measured yet, the value is 0.
        return PurchaseWithPurchaseViewHolder(view, parent.measuredWidth)
    }

    class PurchaseWithPurchaseViewHolder(
        private val purchaseWithPurchaseView: PurchaseWithPurchaseView,
        private val widthPx: Int
    ) : ViewHolder(purchaseWithPurchaseView) {

        /**
         * The module is bound before the background is set, so the background is applied to the
         * view's container after each bind.
         */
        fun bind(purchaseWithPurchaseViewType: PurchaseWithPurchaseViewType) {
            purchaseWithPurchaseView.bind(purchaseWithPurchaseViewType.module, widthPx)
            val backgroundDrawable: Drawable? =
                ContextCompat.getDrawable(
                    purchaseWithPurchaseView.context,
                    DrawableResources.purchase_with_purchase_background_color
                )
            // getDrawable can return null; in that case the container keeps whatever background it
            // already had.
            if (backgroundDrawable != null) {
                purchaseWithPurchaseView.setContainerBackground(backgroundDrawable)
            }
        }
    }
}
