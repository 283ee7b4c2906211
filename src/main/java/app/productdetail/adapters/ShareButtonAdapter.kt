/*
 * Connects a share button in a RecyclerView row to a click action carried by the bound item. The
 * layout is inflated once per holder, and each bind gives the button a listener that calls the
 * item's onClick.
 */
package app.productdetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.flatitem.ClickableItem
import app.ui.binding.ShareButtonBinding

class ShareButtonAdapter : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindShareButton(holder as ShareButtonViewHolder, item as ClickableItem)
    }

    fun bindShareButton(
        holder: ShareButtonViewHolder,
        shareButtonItemView: ClickableItem
    ) {
        holder.bindShareButton(shareButtonItemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ShareButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShareButtonBinding.inflate(inflater, parent, false)
        return ShareButtonViewHolder(binding)
    }

    class ShareButtonViewHolder(
        private val binding: ShareButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindShareButton(shareButtonItemView: ClickableItem) {
            // The lambda reads onClick only when the button is pressed. Each bind passes a new
            // listener built from the current item, so a recycled holder calls the current item's
            // action.
            binding.shareButtonView.setButtonListener { shareButtonItemView.onClick.invoke() }
        }
    }
}
