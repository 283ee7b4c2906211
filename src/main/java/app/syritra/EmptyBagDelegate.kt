/*
 * Builds and binds the empty-bag row: onCreateViewHolder wraps a new EmptyBagView in a holder, and
 * each bind passes the item's behavior and signed-in flag to that view.
 */
package app.syritra

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.viewtypes.EmptyBagViewItem
import com.evtetec.tdstoo.ui.wedgits.bag.EmptyBagView

internal class EmptyBagDelegate : ItemViewBinder {

    /**
     * The casts throw ClassCastException if the adapter pairs this binder with any other holder or
     * item type.
     */
    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) = bind(holder as EmptyBagViewHolder, item as EmptyBagViewItem)

    fun bind(holder: EmptyBagViewHolder, item: EmptyBagViewItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmptyBagViewHolder {
        val binding = EmptyBagView(parent.context)

        return EmptyBagViewHolder(binding)
    }

    class EmptyBagViewHolder(
        private val emptyBagView: EmptyBagView
    ) : ViewHolder(emptyBagView.emptyBagViewBinding.root) {
        fun bind(emptyBagViewItem: EmptyBagViewItem) {
            emptyBagView.setBehavior(emptyBagViewItem.emptyBagBehavior)
            emptyBagView.updateSignInVisibility(emptyBagViewItem.isLoggedInUser)
        }
    }
}
