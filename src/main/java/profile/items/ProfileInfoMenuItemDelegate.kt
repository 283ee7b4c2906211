/*
 * Creates and binds profile info menu rows. onCreateViewHolder inflates a row binding and builds a
 * holder that keeps the store and icon loader passed to this delegate. bind2 casts the adapter's
 * generic holder and item so that bindItem can forward the item to the holder. On each bind the
 * holder sets the title, with an optional new tag, and the click action. It then shows the app
 * icon image only for the custom app item and hides the image for every other item. No
 * accessibility button suffix is added to the title here.
 */
package profile.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.extensions.hide
import app.icons.AlternateIconsLoader
import app.ui.binding.ProfileInfoMenuItemBinding
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileInfoMenuItem
import com.evtetec.tdstoo.utils.SpannableUtil
import com.evtetec.tdstoo.utils.appicons.AppIconUtil

class ProfileInfoMenuItemDelegate(
    private val userInformationStore: UserInformationStore,
    private val getAlternateAppIconsFromJson: AlternateIconsLoader
) : ItemViewBinder {

    class ProfileInfoMenuItemViewHolder(
        private val itemViewBinding: ProfileInfoMenuItemBinding,
        private val userInformationStore: UserInformationStore,
        private val getAlternateAppIconsFromJson: AlternateIconsLoader
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(item: ProfileInfoMenuItem) {
            itemViewBinding.title.text =
                SpannableUtil.getTitleSpannableString(itemViewBinding.root.context, item.title, item.showNewTag)
            // The listener is replaced on each bind, so a recycled row runs the behavior of the
            // item it now shows.
            itemViewBinding.root.setOnClickListener { item.behavior() }

            if (AppIconUtil.isCustomAppItem(item, itemViewBinding.root.context)) {
                AppIconUtil.showAppIconImage(
                    itemViewBinding.root.context,
                    userInformationStore,
                    itemViewBinding.image
                )
                // The accessibility setup for the icon entry targets the root view. The else
                // branch does not undo it.
                AppIconUtil.setAccessibilityForAppIconMenuItem(
                    itemViewBinding.root,
                    userInformationStore,
                    getAlternateAppIconsFromJson
                )
            } else {
                // Hiding the image in this branch stops a recycled row from keeping an icon that
                // an earlier item showed.
                itemViewBinding.image.hide()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileInfoMenuItemViewHolder {
        val binding =
            ProfileInfoMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileInfoMenuItemViewHolder(binding, userInformationStore, getAlternateAppIconsFromJson)
    }

    /**
     * These casts throw ClassCastException if the adapter routes a different holder or item type
     * to this binder.
     */
    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bindItem(holder as ProfileInfoMenuItemDelegate.ProfileInfoMenuItemViewHolder, item as ProfileInfoMenuItem)

    fun bindItem(holder: ProfileInfoMenuItemViewHolder, item: ProfileInfoMenuItem) {
        holder.bind(item)
    }
}
