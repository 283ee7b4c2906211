/*
 * Shows a fixed list of purchase-with-purchase items in a RecyclerView. Each created holder
 * inflates its own item binding. Every bind passes the item's product and add-to-bag listener to
 * the item view, then applies the width given to the adapter.
 */
package app.syvidex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PurchaseWithPurchaseItemListBinding
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseModuleItem

class PurchaseWithPurchaseAdapter(
    private val items: List<PurchaseWithPurchaseModuleItem>,
    private val layoutWidth: Int
) : RecyclerView.Adapter<PurchaseWithPurchaseAdapter.PurchaseWithPurchaseViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PurchaseWithPurchaseViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseWithPurchaseViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view to the parent
        // itself.
        val binding = PurchaseWithPurchaseItemListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PurchaseWithPurchaseViewHolder(binding)
    }

    /**
     * Declared inner so that bind can read the adapter's layoutWidth.
     */
    inner class PurchaseWithPurchaseViewHolder(private val binding: PurchaseWithPurchaseItemListBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(purchaseWithPurchaseModuleItem: PurchaseWithPurchaseModuleItem) {
            binding.purchaseWithPurchaseItem.setupView(
                purchaseWithPurchaseModuleItem.purchaseWithPurchaseProduct,
                purchaseWithPurchaseModuleItem.addToBagListener
            )
            // Runs on every bind after setupView, so a recycled view has the width set again.
            binding.purchaseWithPurchaseItem.setLayoutWidth(binding.root.context, layoutWidth)
        }
    }
}
