/*
 * Creates and binds RecyclerView holders for ThreeUpOffsetView items. setModuleData receives the
 * item's offsetView, homepage view model and listener, together with the parent width recorded
 * when the holder was made.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.ThreeUpOffsetItemBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.ThreeUpOffsetView

class ThreeUpOffsetDelegate : ItemViewBinder {
    class ThreeUpOffsetViewHolder(
        private val binding: ThreeUpOffsetItemBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(threeUpOffsetView: ThreeUpOffsetView) {
            binding.threeUpOffsetModule.setModuleData(threeUpOffsetView.offsetView, threeUpOffsetView.homepageViewModel, threeUpOffsetView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ThreeUpOffsetViewHolder {
        // The view is inflated without attaching, since RecyclerView adds the holder's view to the
        // parent itself.
        val binding = ThreeUpOffsetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThreeUpOffsetViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // A holder or item of another type here ends in ClassCastException.
        bind(holder as ThreeUpOffsetViewHolder, item as ThreeUpOffsetView)
    }

    fun bind(holder: ThreeUpOffsetViewHolder, item: ThreeUpOffsetView) {
        holder.bind(item)
    }

}
