/*
 * Supports the profile menu item for the app icon by recognizing it by title, describing it for
 * accessibility and showing its image. Both view helpers read the saved icon id from
 * UserInformationStore. The accessibility helper matches that id against the loaded alternate-icon
 * list, while the image helper turns it into a drawable resource name. Neither helper changes the
 * description or image unless a match is found.
 */
package com.evtetec.tdstoo.utils.appicons

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.extensions.show
import app.icons.AlternateIconsLoader
import app.resources.StringResources
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.viewtypes.profile.ProfileMenuItem
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class AppIconUtil {

    companion object {

        /**
         * Matches by substring, so any title that contains the localized string counts.
         */
        fun isCustomAppItem(item: ProfileMenuItem, context: Context): Boolean {
            return item.title.contains(context.getString(StringResources.info_custom_app_icon))
        }

        fun setAccessibilityForAppIconMenuItem(
            view: View,
            userInformationStore: UserInformationStore,
            getAlternateAppIconsFromJson: AlternateIconsLoader
        ) {
            val appIconId = userInformationStore.getSavedAppIconId()
            // If no icon list loads, the view is left exactly as it was.
            val alternateIcons =
                getAlternateAppIconsFromJson.loadAlternateIcons() ?: return

            // Falls back to the default icon when the saved one is not listed
            val currentAppIcon = alternateIcons.appIcons.firstOrNull { it.id == appIconId }
                ?: alternateIcons.appIcons.firstOrNull { it.id == "__default" }

            // Runs even when no icon matches, in which case the old contentDescription stays.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            AccessibilityUtils.removeDoubleTapToActivateSuffix(view)

            currentAppIcon?.let {
                view.contentDescription =
                    view.context.getString(
                        StringResources.custom_app_icon_menu_item_accessibility,
                        it.altText,
                    )
            }
        }

        fun showAppIconImage(
            context: Context,
            userInformationStore: UserInformationStore,
            itemImage: ImageView
        ) {
            val appIconId = userInformationStore.getSavedAppIconId()

            // Keeps the text after the first "-", lowercased, so "icon-Blue" becomes "blue". An id
            // with no "-" is kept whole, so a null id gives "__default".
            val imageIconString = appIconId?.let {
                it.substringAfter("-").lowercase()
            } ?: "__default".substringAfter("-").lowercase()

            val drawable =
                context.resources.getIdentifier(
                    imageIconString,
                    "drawable",
                    context.packageName
                )
            // Zero means no drawable has that name, and the image view is then neither changed nor
            // shown.
            if (drawable != 0) {
                itemImage.setImageResource(drawable)
                itemImage.show()
            }
        }
    }
}
