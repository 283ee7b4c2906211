/*
 * Creates and binds tappable menu rows. onCreateViewHolder inflates a row binding and builds a
 * holder that keeps the store and icon loader given to this delegate's constructor. bind2 casts
 * the adapter's generic arguments so that bindItem can forward the item to the holder's bind. On
 * each bind the holder sets the title, which can carry a new tag, the click action and an
 * accessibility button suffix. It then shows the app icon image when the item is the custom app
 * item, and hides the image otherwise.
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
import com.evtetec.tdstoo.network.models.viewtypes.profile.MoreMenuItem
import com.evtetec.tdstoo.utils.SpannableUtil
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.appicons.AppIconUtil

class MoreMenuItemDelegate(
    private val userInformationStore: UserInformationStore,
    private val getAlternateAppIconsFromJson: AlternateIconsLoader
) : ItemViewBinder {

    class MoreMenuItemViewHolder(
        private val itemViewBinding: ProfileInfoMenuItemBinding,
        private val userInformationStore: UserInformationStore,
        private val getAlternateAppIconsFromJson: AlternateIconsLoader,
    ) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * A recycled holder is bound again for a new item, so this method sets the image view on
         * both branches and replaces the listener each time.
         */
        fun bind(item: MoreMenuItem) {
            itemViewBinding.title.text =
                SpannableUtil.getTitleSpannableString(itemViewBinding.root.context, item.title, item.showNewTag)
            // Replacing the listener on each bind makes a tap run the behavior of the item the row
            // now shows, not the behavior of an earlier item.
            itemViewBinding.root.setOnClickListener { item.behavior() }
            // Passes the plain item title, not the spannable built above, as the text that gets
            // the button suffix.
            AccessibilityUtils.addButtonSuffix(itemViewBinding.title, item.title)

            if (AppIconUtil.isCustomAppItem(item, itemViewBinding.root.context)) {
                AppIconUtil.showAppIconImage(
                    itemViewBinding.root.context,
                    userInformationStore,
                    itemViewBinding.image
                )
                // Accessibility for the icon entry is set on the root view and uses both the store
                // and the icon loader. The else branch does not reset it.
                AppIconUtil.setAccessibilityForAppIconMenuItem(
                    itemViewBinding.root,
                    userInformationStore,
                    getAlternateAppIconsFromJson
                )
            } else {
                itemViewBinding.image.hide()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): MoreMenuItemViewHolder {
        val binding =
            ProfileInfoMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreMenuItemViewHolder(binding, userInformationStore, getAlternateAppIconsFromJson)
    }

    /**
     * These casts throw ClassCastException if the adapter pairs this binder with another holder or
     * item type.
     */
    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bindItem(holder as MoreMenuItemDelegate.MoreMenuItemViewHolder, item as MoreMenuItem)

    fun bindItem(holder: MoreMenuItemViewHolder, item: MoreMenuItem) {
        holder.bind(item)
    }
}
