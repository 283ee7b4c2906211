/*
 * Builds the profile and more-menu list for a delegate-based adapter, with the rows depending on
 * whether the user is signed in. init registers five delegates, and two of them receive the user
 * store and the alternate icon loader. updateProfile rebuilds every row from the current menu
 * lists and notifies the list. The header and sign-out rows call back into ProfileMenuListener.
 */
package app.adapter

import androidx.collection.SparseArrayCompat
import app.icons.AlternateIconsLoader
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.viewtypes.profile.MoreMenuHeaderItem
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileHeaderItem
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileSignOutItem
import profile.items.MoreMenuHeaderDelegate
import profile.items.MoreMenuItemDelegate
import profile.items.ProfileHeaderDelegate
import profile.items.ProfileInfoMenuItemDelegate
import profile.items.ProfileSignOutDelegate

class ProfileMenuAdapter(
    private val listener: ProfileMenuListener,
    private var moreMenus: List<Any>,
    private var profileInfoMenu: List<Any>,
    userInformationStore: UserInformationStore,
    getAlternateAppIconsFromJson: AlternateIconsLoader
) : BaseDelegateAdapter() {

    interface ProfileMenuListener {
        fun onSignInClicked()
        fun onSignOutClicked()
    }

    init {
        delegates = SparseArrayCompat<Any>()
        delegates.put(1900, ProfileHeaderDelegate())
        delegates.put(1901, ProfileInfoMenuItemDelegate(userInformationStore, getAlternateAppIconsFromJson))
        delegates.put(1902, MoreMenuHeaderDelegate())
        delegates.put(1903, MoreMenuItemDelegate(userInformationStore, getAlternateAppIconsFromJson))
        delegates.put(1909, ProfileSignOutDelegate())
    }

    private fun addProfileHeader(isLoggedIn: Boolean, userName: String) {
        // The header is added whatever the sign-in state, and its action calls onSignInClicked.
        items.add(ProfileHeaderItem(isLoggedIn, userName) { listener.onSignInClicked() })
    }

    private fun addProfileInfo(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            addProfileInfoMenu()
        }
    }

    private fun addSignOut(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            items.add(ProfileSignOutItem { listener.onSignOutClicked() })
        }
    }

    private fun addMoreMenuSection(isLoggedIn: Boolean) {
        addMoreMenuHeader(isLoggedIn)
        addMoreMenus()
    }

    private fun addMoreMenuHeader(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            items.add(MoreMenuHeaderItem())
        }
    }

    private fun addMoreMenus() {
        items.addAll(moreMenus)
    }

    private fun addProfileInfoMenu() {
        items.addAll(profileInfoMenu)
    }

    /**
     * Clears the list, then appends the header, the profile info menu if signed in, the more-menu
     * header if signed in, the more menus always, and sign-out if signed in. For example, signed
     * in with 2 info and 3 more items gives 8 rows, while signed out gives 4.
     */
    fun updateProfile(isLoggedIn: Boolean, userName: String) {
        items.clear()
        addProfileHeader(isLoggedIn, userName)
        addProfileInfo(isLoggedIn)
        addMoreMenuSection(isLoggedIn)
        addSignOut(isLoggedIn)
        notifyDataSetChanged()
    }

    /**
     * The setters do not rebuild the list; call updateProfile to show new menus.
     */
    fun setMoreMenus(moreMenus: List<Any>) {
        this.moreMenus = moreMenus
    }

    fun setProfileInfoMenu(profileInfoMenu: List<Any>) {
        this.profileInfoMenu = profileInfoMenu
    }
}
