/*
 * Provides the wish-list header row. onCreateViewHolder builds a WishListHeaderView in code from
 * the parent's context and wraps it in a holder. bind casts the adapter's generic holder and item,
 * then hands the header model to that view.
 */
package app.wishlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListHeaderViewType
import com.evtetec.tdstoo.ui.wedgits.wishlist.WishListHeaderView

class WishListHeaderDelegate : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Throws ClassCastException when given a holder or item of another type.
        bindHeader(holder as WishListHeaderViewHolder, item as WishListHeaderViewType)
    }

    fun bindHeader(
        holder: WishListHeaderViewHolder,
        headerViewType: WishListHeaderViewType,
    ) {
        holder.bind(headerViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): WishListHeaderViewHolder {
        // No layout params are set here, so the view gets the defaults supplied when RecyclerView
        // adds it.
        val wishListHeaderView = WishListHeaderView(parent.context)
        return WishListHeaderViewHolder(wishListHeaderView)
    }

    class WishListHeaderViewHolder(
        private val headerView: WishListHeaderView,
    ) : RecyclerView.ViewHolder(headerView) {
        fun bind(headerViewType: WishListHeaderViewType) {
            headerView.bindHeader(headerViewType)
        }
    }
}
