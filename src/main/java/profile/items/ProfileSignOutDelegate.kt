/*
 * Binds the sign-out row. onCreateViewHolder inflates the row binding, and bind2 casts the
 * adapter's arguments before bindItem hands the item to the holder. The holder only attaches a
 * click listener, so all visible content comes from the layout.
 */
package profile.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.ItemProfileSignOutBinding
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileSignOutItem

class ProfileSignOutDelegate :
    ItemViewBinder {

    class ProfileSignOutViewHolder(private val itemViewBinding: ItemProfileSignOutBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(signOutItem: ProfileSignOutItem) {
            // The listener sits on the container view. Setting it on every bind replaces the
            // callback from any item the holder showed before.
            itemViewBinding.container.setOnClickListener { signOutItem.onTapSignOutButton.invoke() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileSignOutViewHolder {
        val binding =
            ItemProfileSignOutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileSignOutViewHolder(binding)
    }

    /**
     * These casts throw ClassCastException if the adapter sends another holder or item type here.
     */
    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bindItem(holder as ProfileSignOutDelegate.ProfileSignOutViewHolder, item as ProfileSignOutItem)

    fun bindItem(holder: ProfileSignOutViewHolder, signOutItem: ProfileSignOutItem) {
        holder.bind(signOutItem)
    }
}
