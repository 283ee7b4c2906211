/*
 * Binds bag product rows in a RecyclerView. onCreateViewHolder inflates the bag item layout, and
 * bind passes each row's product and callback to the holder. The holder's overrides supply the
 * save-for-later text and decide which move links are visible.
 */
package bag.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.StringResources
import app.ui.binding.ItemMyBagBinding
import com.evtetec.tdstoo.network.models.viewtypes.bag.BagItemViewType
import com.evtetec.tdstoo.utils.StringUtil

/**
 * Fairly simple binder for the bag items.
 */
open class BagItemBinder : ItemViewBinder {

  override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
    // The casts are unchecked, so only BagItemViewType items with holders created here may arrive.
    // Any other type throws ClassCastException.
    bindItem(holder as BagItemViewHolder, item as BagItemViewType)
  }

  open fun bindItem(holder: BagItemViewHolder, item: BagItemViewType) {
    holder.bind(item.product, item.callback)
  }

  override fun onCreateViewHolder(parent: ViewGroup): BagItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView attaches the row itself.
    val binding = ItemMyBagBinding.inflate(inflater, parent, false)
    return BagItemViewHolder(binding)
  }

  class BagItemViewHolder(bagBinding: ItemMyBagBinding) : app.listeners.BagItemViewHolder(bagBinding) {
    override val moveCtaText: String
      get() {
        val resources = itemView.context.resources
        return resources.getString(StringResources.save_for_later)
      }

    override fun bindTypeSpecificDetails() {
      // The wishlist link is always hidden here. The save-for-later link shows, underlined, only
      // when the product allows it.
      binding.tvMoveToWishList.visibility = View.GONE
      val tvMoveCta = binding.tvMoveCta
      if (product.isSaveForLaterAvailable()) {
        val resources = itemView.context.resources
        tvMoveCta.text = StringUtil.getUnderlineSpannable(resources.getString(StringResources.save_for_later))
        tvMoveCta.visibility = View.VISIBLE
      } else {
        tvMoveCta.visibility = View.GONE
      }
    }
  }
}
