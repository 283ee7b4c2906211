/*
 * Backs an app icon picker. It reads the alternate icon list and the saved icon id. It records an
 * icon choice by sending analytics events and writing to the user information store, and the
 * nested factory passes the three dependencies to each new instance.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.model.appicons.AlternateIcons
import analytics3.IconChangedEvent
import app.icons.AlternateIconsLoader
import app.tracking.appicon.CustomAppIconEvent

class AppIconViewModel(private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
                       private val getAlternateAppIconsFromJson: AlternateIconsLoader,
                       private val userInfoStore: UserInformationStore
) : ViewModel() {

    private fun trackIconChange(sectionTitle: String, iconName: String) {
        checkoutAnalyticsManager.track(IconChangedEvent(sectionTitle, iconName))
    }

    /**
     * Calls the loader on every read rather than caching the list; a null result throws
     * NullPointerException through the !! operator.
     */
    val alternateIcons: AlternateIcons
        get() = getAlternateAppIconsFromJson.loadAlternateIcons()!!

    /**
     * Falls back to "__default" when the store holds no saved id.
     */
    val savedIconId: String
        get() = userInfoStore.getSavedAppIconId() ?: "__default"

    fun trackIconSectionOpened() {
        checkoutAnalyticsManager.track(CustomAppIconEvent())
    }

    /**
     * Sends the analytics event before marking the icon as updated and storing the new id.
     */
    fun updateAppIcon(sectionTitle: String, appIconId: String){
        trackIconChange(sectionTitle, appIconId)
        userInfoStore.isAppIconUpdated(true)
        userInfoStore.updateAppIconId(appIconId)
    }

    class AppIconViewModelFactory(
            private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
            private val getAlternateAppIconsFromJson: AlternateIconsLoader,
            private val userInfoStore: UserInformationStore) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AppIconViewModel(checkoutAnalyticsManager, getAlternateAppIconsFromJson, userInfoStore) as T
        }
    }
}
