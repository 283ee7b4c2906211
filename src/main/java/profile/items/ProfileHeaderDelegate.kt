/*
 * Binds the profile header row, which switches its look on whether the user is logged in.
 * onCreateViewHolder inflates the binding. bind2 casts the adapter's arguments so that bindItem
 * can pass the item to the holder.
 */
package profile.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.ItemProfileHeaderBinding
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileHeaderItem

class ProfileHeaderDelegate :
    ItemViewBinder {

    class ProfileHeaderViewHolder(private val itemViewBinding: ItemProfileHeaderBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(headerItem: ProfileHeaderItem) {
            // Visibility and the sign-in listener are set on every bind whatever the login state,
            // so a recycled header picks up the current item's values.
            itemViewBinding.profileHeader.let { profileHeader ->
                profileHeader.setHeaderVisibility(headerItem.isLoggedInUser)

                // Wraps the item's callback so that a tap runs the lambda of the item bound last.
                profileHeader.setSignInButtonListener { headerItem.onTapSignInButton.invoke() }

                // Only a logged-in user's first name is written. When the user is logged out, the
                // name text is left as it was.
                if (headerItem.isLoggedInUser) {
                    profileHeader.setUserNameText(headerItem.firstName)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileHeaderViewHolder {
        val binding =
            ItemProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileHeaderViewHolder(binding)
    }

    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bindItem(holder as ProfileHeaderDelegate.ProfileHeaderViewHolder, item as ProfileHeaderItem)

    fun bindItem(holder: ProfileHeaderViewHolder, headerItem: ProfileHeaderItem) {
        holder.bind(headerItem)
    }
}
