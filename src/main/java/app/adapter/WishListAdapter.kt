/*
 * Builds a wish list screen as one row list: a toolbar at index 0, a header at index 1, then
 * either product rows or a single empty-state row, then recommendations appended last. setHeader
 * creates the toolbar when it is missing, so it should run before the other setters rely on the
 * first two positions. setItems clears item, empty and recommendation rows, so setRecommendations
 * has to be called after it for recommendations to stay.
 */
package app.adapter

import androidx.collection.SparseArrayCompat

import app.model.WishListItem
import app.wishlist.WishListEmptyItemDelegate
import app.wishlist.WishListHeaderDelegate
import app.wishlist.WishListItemDelegate
import app.wishlist.WishListRecommendationsDelegate
import app.wishlist.WishListToolbarDelegate

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.FromWishListToProduct
import com.evtetec.tdstoo.network.models.viewtypes.recommendations.WishListRecommendationsViewType
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListEmptyItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListHeaderViewType
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListToolbarViewType
import com.evtetec.tdstoo.ui.compound_views.WishListItemView

class WishListAdapter : BaseDelegateAdapter() {
    init {
        delegates = SparseArrayCompat<Any>().apply {
            put(2200, WishListToolbarDelegate())
            put(2201, WishListHeaderDelegate())
            put(2203, WishListEmptyItemDelegate())
            put(2202, WishListItemDelegate())
            put(2204, WishListRecommendationsDelegate())
        }
    }
    /**
     * The row's click runs the given listener.
     */
    private fun addEmptyState(onContinueShoppingClickListener: () -> Unit) {
        items.add(
            WishListEmptyItemViewType { onContinueShoppingClickListener() }
        )
    }

    private fun addWishListItems(
        wishListItems: List<WishListItem>,
        wishListItemViewListener: WishListItemView.WishListItemViewListener
    ) {
        items.addAll(
            wishListItems.filter { it.detail.product != null }.map {
                WishListItemViewType(
                    wishListProductItem = FromWishListToProduct(
                        it.detail.product!!,
                        it.detail.personalizedValues
                    ),
                    wishListItemViewListener = wishListItemViewListener
                )
            }
        )
    }

    /**
     * Used by setHeader and setToolbarTitle to decide whether a toolbar already sits at index 0.
     */
    private fun hasToolbar() = items.any { it is WishListToolbarViewType }

    fun setHeader(wishListHeaderViewType: WishListHeaderViewType, title: String?) {
        if (!hasToolbar()) {
            items.add(0, WishListToolbarViewType(title))
            notifyItemInserted(0)
        }

        // With a toolbar already present and an old header at 1, removal and re-adding at 1 give a
        // change notice; on the first call the toolbar goes in at 0 and the header is inserted at
        // 1.
        val replaced = items.removeAll { it is WishListHeaderViewType }
        items.add(1, wishListHeaderViewType)
        if (replaced) notifyItemChanged(1) else notifyItemInserted(1)
    }

    fun setItems(
        wishListItems: List<WishListItem>,
        wishListItemViewListener: WishListItemView.WishListItemViewListener,
        onContinueShoppingClickListener: () -> Unit
    ) {
        // Toolbar and header are kept; everything below them is replaced.
        items.removeAll { it is WishListItemViewType || it is WishListEmptyItemViewType || it is WishListRecommendationsViewType }

        // The empty state is chosen from the raw list size, before null products are filtered out.
        if (wishListItems.isEmpty()) addEmptyState(onContinueShoppingClickListener) else
            addWishListItems(wishListItems = wishListItems, wishListItemViewListener = wishListItemViewListener)

        notifyDataSetChanged()
    }

    fun setRecommendations(wishListRecommendationsViewType: WishListRecommendationsViewType) {
        items.removeAll { it is WishListRecommendationsViewType }
        // Appended after any product or empty-state rows, at the end of the list.
        items.add(wishListRecommendationsViewType)
        notifyDataSetChanged()
    }

    fun setToolbarTitle(title: String?) {
        // Without a toolbar the title is ignored until setHeader adds one with its own title.
        if (hasToolbar()) {
            val wishListToolbarViewType = WishListToolbarViewType(title)
            items.removeAll { it is WishListToolbarViewType }
            items.add(0, wishListToolbarViewType)
            // The change is reported for the new toolbar instance after it has replaced the old
            // one at index 0.
            notifyItemChangedFor(wishListToolbarViewType)
        }
    }
}
