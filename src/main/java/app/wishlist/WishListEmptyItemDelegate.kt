/*
 * Shows the wish list's empty-state row. onCreateViewHolder inflates WishListEmptyStateBinding
 * into a holder. bind then casts the adapter's generic holder and item and hands the item to that
 * holder, which hooks the call-to-action button to the item's behavior.
 */
package app.wishlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.WishListEmptyStateBinding
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListEmptyItemViewType

class WishListEmptyItemDelegate : ItemViewBinder {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) {
        // Both casts throw ClassCastException if this delegate is given a holder or item of any
        // other type.
        bindEmptyItem(holder as WishListEmptyViewHolder, item as WishListEmptyItemViewType)
    }

    /**
     * Binds the actual empty state UI in the ViewHolder
     */
    fun bindEmptyItem(holder: WishListEmptyViewHolder, emptyItemViewType: WishListEmptyItemViewType) {
        holder.bind(emptyItemViewType)
    }

    /**
     * Creates and returns the ViewHolder for this delegate
     */
    override fun onCreateViewHolder(parent: ViewGroup): WishListEmptyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent only
        // supplies the layout params.
        val binding = WishListEmptyStateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WishListEmptyViewHolder(binding)
    }

    class WishListEmptyViewHolder(
        private val binding: WishListEmptyStateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(emptyItemViewType: WishListEmptyItemViewType) {
            // Each bind replaces the listener, so a recycled holder runs only the most recently
            // bound item's behavior.
            binding.ctaButton.setOnClickListener { onButtonClick(emptyItemViewType, it) }
        }

        private fun onButtonClick(
            emptyItemViewType: WishListEmptyItemViewType,
            button: View
        ) {
            emptyItemViewType.behavior()
        }

    }
}
