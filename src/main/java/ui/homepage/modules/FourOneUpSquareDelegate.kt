/*
 * Creates and binds RecyclerView holders for FourOneUpSquareView items, passing each item's
 * homepage view model and listener, plus the parent's width, to the inflated oneFourUpSquareView.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.FourOneUpSquareBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.FourOneUpSquareView

class FourOneUpSquareDelegate : ItemViewBinder {
    class FourOneUpSquareViewHolder(
        private val binding: FourOneUpSquareBinding,
        private val parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(fourUpSquareView: FourOneUpSquareView) {
            binding.oneFourUpSquareView.bind(fourUpSquareView.homepageViewModel, fourUpSquareView.listener, parentWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): FourOneUpSquareViewHolder {
        val binding = FourOneUpSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The width is read once when the holder is created and reused on every rebind; it is 0 if
        // the parent has not been measured yet.
        return FourOneUpSquareViewHolder(binding, parent.measuredWidth)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // The casts throw ClassCastException if the adapter routes a different holder or item
        // here.
        bind(holder as FourOneUpSquareViewHolder, item as FourOneUpSquareView)
    }

    fun bind(holder: FourOneUpSquareViewHolder, item: FourOneUpSquareView) {
        holder.bind(item)
    }

}
