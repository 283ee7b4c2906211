/*
 * Creates and binds RecyclerView holders for TwoUpOffsetView items. setModuleData gets the item's
 * offsetView, homepage view model and listener, with the parent width stored at holder creation.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.TwoUpOffsetBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.TwoUpOffsetView

class TwoUpOffsetDelegate : ItemViewBinder {
    class TwoUpOffsetViewHolder(
        private val binding: TwoUpOffsetBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(twoUpOffsetView: TwoUpOffsetView) {
            binding.twoUpOffsetView.setModuleData(twoUpOffsetView.offsetView, twoUpOffsetView.homepageViewModel, twoUpOffsetView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TwoUpOffsetViewHolder {
        val binding = TwoUpOffsetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // measuredWidth is read once, and a parent not yet measured yields 0.
        return TwoUpOffsetViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Casting fails with ClassCastException unless the adapter sends only TwoUpOffsetView
        // items to this delegate's holders.
        bind(holder as TwoUpOffsetViewHolder, item as TwoUpOffsetView)
    }

    fun bind(holder: TwoUpOffsetViewHolder, item: TwoUpOffsetView) {
        holder.bind(item)
    }

}
