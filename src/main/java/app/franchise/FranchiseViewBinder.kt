/*
 * Binds franchise items in a RecyclerView: onCreateViewHolder inflates the item layout, and
 * bindItem casts the generic holder and item to their franchise types before the holder fills
 * itself in. Each bind sets the image's content description, loads the image through Picasso with
 * a placeholder, sets or clears a selection foreground from the item's isSelected flag, and
 * installs a click listener on the card. On a click, a multi-select item toggles the foreground
 * and reports its refinement value with the new selected state, while any other item reports only
 * its id. Between binds, the image view's foreground is the holder's only record of selection.
 */
package app.franchise

import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemFranchiseBinding
import com.evtetec.tdstoo.network.models.viewtypes.franchise.FranchiseViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.utils.PicassoHelper
import androidx.core.content.ContextCompat as DrawableLoader
import app.resources.DrawableResources

class FranchiseViewBinder : ItemViewBinder {

    override fun onCreateViewHolder(parent: ViewGroup): FranchiseViewHolder {
        val itemView = ItemFranchiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FranchiseViewHolder(itemView)
    }

    /**
     * The casts are unchecked, so this must only receive holders made by onCreateViewHolder and
     * FranchiseViewType items; anything else throws ClassCastException.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindItem(holder as FranchiseViewHolder, item as FranchiseViewType)
    }

    fun bindItem(holder: FranchiseViewHolder, item: FranchiseViewType) {
        holder.bind(item)
    }

    class FranchiseViewHolder(itemViewBinding: ItemFranchiseBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        private val context: Context = itemViewBinding.root.context
        private val cardView: CardView = itemViewBinding.cardView
        private val imageView: ImageView = itemViewBinding.imgFranchise

        /**
         * The foreground is set again from isSelected on every bind, so a recycled holder does not
         * keep the selection shown for the item it held before.
         */
        fun bind(item: FranchiseViewType) {
            setContentDescription(item)
            loadImage(item)
            updateSelectionForeground(item)
            setClickListener(item)
        }

        private fun setContentDescription(item: FranchiseViewType) {
            imageView.contentDescription = context.getString(item.accessibilityTextRes)
        }

        private fun updateSelectionForeground(item: FranchiseViewType) {
            if (item.isSelected) {
                applyMultiSelectForeground()
            } else {
                clearForeground()
            }
        }

        /**
         * fit() waits for the view's measured size and scales the image to it, centerInside keeps
         * the whole image inside those bounds, and the placeholder shows until loading finishes.
         */
        private fun loadImage(item: FranchiseViewType) {
            PicassoHelper.getPicasso()
                .load(item.imageDrawable)
                .fit()
                .centerInside()
                .placeholder(DrawableResources.image_placeholder_grid)
                .into(imageView)
        }

        private fun setForegroundDrawable(drawable: Drawable?) {
            imageView.foreground = drawable
        }

        private fun clearForeground() {
            setForegroundDrawable(null)
        }

        /**
         * The same foreground is applied regardless of the franchise.
         */
        private fun applyMultiSelectForeground() {
            setForegroundDrawable(DrawableLoader.getDrawable(context, DrawableResources.franchise_multi_select_foreground))
        }

        /**
         * The foreground doubles as the selection flag: non-null means selected.
         */
        private fun isForegroundSet(): Boolean { return imageView.foreground != null }

        private fun toggleForeground() {
            if (isForegroundSet()) {
                clearForeground()
            } else {
                applyMultiSelectForeground()
            }
        }

        /**
         * The toggle runs before the read, so the callback gets the state after the click; an
         * unselected item that is clicked reports true.
         */
        private fun onMultiSelect(item: FranchiseViewType) {
            toggleForeground()
            item.onSelected?.invoke(getRefinementValue(item), isForegroundSet())
        }

        /**
         * Multi-select items toggle locally and report through onSelected, while other items only
         * pass their id to onClick; a null callback means nothing is reported.
         */
        private fun onItemClick(item: FranchiseViewType, holder: FranchiseViewHolder, view: View) {
            if (item.multiSelect) {
                holder.onMultiSelect(item)
            } else {
                item.onClick?.invoke(item.id)
            }
        }

        private fun getRefinementValue(item: FranchiseViewType): RefinementInformation.Value {
            return item.franchiseValue
        }

        /**
         * The listener captures this item, and each bind replaces it, so a recycled card always
         * reports the item it currently shows.
         */
        private fun setClickListener(item: FranchiseViewType) {
            cardView.setOnClickListener { onItemClick(item, this, it) }
        }
    }
}
