/*
 * Fills a PopupMenu with edit, save-for-later and remove items according to three flags fixed at
 * construction. populate picks one case in priority order and calls the add helpers. Each helper
 * sets a localized title and a content description made of the label plus an accessibility suffix.
 * Strings come from the optional context and fall back to empty text when it is null.
 */
package app.ui.popup

import android.content.Context
import android.view.Menu
import android.widget.PopupMenu
import androidx.annotation.StringRes
import app.resources.StringResources
import app.resources.ViewIds

class PopupMenuBuilder(
    private val isRemoveOnly: Boolean,
    private val canEdit: Boolean,
    private val canSaveForLater: Boolean,
    private val context: Context?,
) {

    /**
     * The flags are checked in order: remove-only, then edit, then save-for-later. With no flag
     * set, all three items are added, and remove is present in every case.
     */
    fun populate(popupMenu: PopupMenu) {
        if (isRemoveOnly) {
            addRemoveItem(popupMenu)
            return
        }
        if (canEdit) {
            addEditItem(popupMenu)
            addRemoveItem(popupMenu)
            return
        }
        if (canSaveForLater) {
            addSaveForLaterItem(popupMenu)
            addRemoveItem(popupMenu)
            return
        }
        addEditItem(popupMenu)
        addSaveForLaterItem(popupMenu)
        addRemoveItem(popupMenu)
    }

    private fun addEditItem(menu: PopupMenu) {
        // The order argument Menu.NONE (0) sorts edit ahead of save for later (Menu.FIRST, 1) and
        // remove (2), whatever order the items are added in.
        menu.menu.add(Menu.NONE, ViewIds.edit, Menu.NONE, getStringOrEmpty(StringResources.edit))
            .setContentDescription(
                formatDescription(
                    StringResources.edit,
                    StringResources.accessibility_button_suffix
                )
            )
    }

    private fun addRemoveItem(menu: PopupMenu) {
        menu.menu.add(Menu.NONE, ViewIds.remove, 2, getStringOrEmpty(StringResources.remove))
            .setContentDescription(
                formatDescription(
                    StringResources.remove,
                    StringResources.accessibility_button_suffix
                )
            )
    }

    private fun addSaveForLaterItem(menu: PopupMenu) {
        menu.menu.add(
            Menu.NONE,
            ViewIds.save_for_later,
            Menu.FIRST,
            getStringOrEmpty(StringResources.save_for_later)
        ).setContentDescription(
                formatDescription(
                    StringResources.save_for_later,
                    StringResources.accessibility_button_suffix
                )
            )
    }

    private fun formatDescription(
        @StringRes arg: Int,
        @StringRes suffix: Int
    ): String {
        return "${getStringOrEmpty(arg)} ${getStringOrEmpty(suffix)}"
    }

    private fun getStringOrEmpty(@StringRes stringResource: Int) =
        context?.getString(stringResource) ?: ""
}
