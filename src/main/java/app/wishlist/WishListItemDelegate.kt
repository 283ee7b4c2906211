/*
 * Creates and fills the wish-list product rows. onCreateViewHolder inflates WishListItemBinding
 * into a holder. bind casts the generic holder and item, and the holder passes the row's context,
 * the product and its listener to the wishListItem view's setup call.
 */
package app.wishlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.WishListItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListItemViewType

class WishListItemDelegate : ItemViewBinder {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider,
    ) {
        // Throws ClassCastException when the holder or item is of another type.
        bindItem(holder as WishListItemViewHolder, item as WishListItemViewType)
    }

    /**
     * Binds the actual list item UI in the ViewHolder
     */
    fun bindItem(holder: WishListItemViewHolder, item: WishListItemViewType) {
        holder.bind(item)
    }

    /**
     * Creates and returns the ViewHolder for this delegate
     */
    override fun onCreateViewHolder(parent: ViewGroup): WishListItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent only
        // provides the layout params.
        val binding = WishListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WishListItemViewHolder(binding)
    }

    class WishListItemViewHolder(
        private val binding: WishListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WishListItemViewType) {
            // itemView.context is the inflated root's context, which came from parent.context when
            // the holder was created.
            binding.wishListItem.setUpWishListItem(
                itemView.context,
                item.wishListProductItem,
                item.wishListItemViewListener,
            )
        }
    }
}
