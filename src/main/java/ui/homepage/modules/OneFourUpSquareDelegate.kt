/*
 * Creates and binds RecyclerView holders for OneFourUpSquareView items. Each holder keeps the
 * parent's width from creation and passes it, with the item's homepage view model and listener, to
 * oneFourUpSquareView.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.OneFourUpSquareItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.OneFourUpSquareView

class OneFourUpSquareDelegate : ItemViewBinder {
    class OneFourUpSquareViewHolder(
        private val binding: OneFourUpSquareItemBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(oneFourUpSquareView: OneFourUpSquareView) {
            binding.oneFourUpSquareView.bind(oneFourUpSquareView.homepageViewModel, oneFourUpSquareView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): OneFourUpSquareViewHolder {
        val binding = OneFourUpSquareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // measuredWidth is sampled at inflation, so later width changes do not reach existing
        // holders.
        return OneFourUpSquareViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // These casts are unchecked: the holder must come from this delegate's onCreateViewHolder,
        // and the item must be a OneFourUpSquareView.
        bind(holder as OneFourUpSquareViewHolder, item as OneFourUpSquareView)
    }

    fun bind(holder: OneFourUpSquareViewHolder, item: OneFourUpSquareView) {
        holder.bind(item)
    }

}
