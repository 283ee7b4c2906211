/*
 * Provides the wish-list toolbar row. onCreateViewHolder builds a WishListToolbarView in code with
 * full-width, content-height params and wraps it in a holder. bind casts the generic holder and
 * item, then forwards the item's logo asset path to the view.
 */
package app.wishlist

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListToolbarViewType
import com.evtetec.tdstoo.ui.wedgits.wishlist.WishListToolbarView

class WishListToolbarDelegate : ItemViewBinder {
    /**
     * Returns a new params object on each call, so views never share one instance.
     */
    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindToolbar(
            holder as WishListToolbarViewHolder, item as WishListToolbarViewType?
        )
    }

    fun bindToolbar(holder: WishListToolbarViewHolder?, viewType: WishListToolbarViewType?) {
        // A null holder does nothing. A null viewType sends a null asset path to the view.
        holder?.bindLogo(viewType?.logoAssetPath)
    }

    override fun onCreateViewHolder(parent: ViewGroup): WishListToolbarViewHolder {
        val wishListToolbarView = WishListToolbarView(parent.context).apply {
            layoutParams = createLayoutParams()
        }

        return WishListToolbarViewHolder(wishListToolbarView)
    }

    class WishListToolbarViewHolder(
        private val toolbarView: WishListToolbarView,
    ) : RecyclerView.ViewHolder(toolbarView) {

        fun bindLogo(asset: String?) {
            toolbarView.setLogoAsset(asset)
        }
    }
}
