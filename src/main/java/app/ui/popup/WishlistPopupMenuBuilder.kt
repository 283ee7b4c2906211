/*
 * Fills a PopupMenu with a remove item and, in one case, a move-to-wishlist item. Labels and
 * content descriptions come from the optional context and are empty when it is null.
 */
package app.ui.popup

import android.content.Context
import android.view.Menu
import android.widget.PopupMenu
import androidx.annotation.StringRes
import app.resources.StringResources
import app.resources.ViewIds

class WishlistPopupMenuBuilder(
    private val isWishlistEnabled: Boolean,
    private val isRemoveEnabled: Boolean,
    private val context: Context?,
) {

    /**
     * Move-to-wishlist is added only when both flags are false; for example, isRemoveEnabled=false
     * with isWishlistEnabled=true gives just remove.
     */
    fun populate(popupMenu: PopupMenu) {
        if (!isRemoveEnabled && !isWishlistEnabled) {
            addMoveToWishlistItem(popupMenu)
        }
        addRemoveItem(popupMenu)
    }

    private fun addMoveToWishlistItem(menu: PopupMenu) {
        // Order Menu.FIRST (1) places this item above remove, which uses order 2.
        menu.menu.add(
            Menu.NONE,
            ViewIds.move_to_wishlist,
            Menu.FIRST, getStringOrEmpty(StringResources.move_to_wish_list)
        ).setContentDescription(
            formatDescription(
                StringResources.move_to_wish_list,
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

    /**
     * The two parts are joined with one space, so a null context yields a single-space
     * description.
     */
    private fun formatDescription(
        @StringRes arg: Int,
        @StringRes suffix: Int
    ) = "${getStringOrEmpty(arg)} ${getStringOrEmpty(suffix)}"

    private fun getStringOrEmpty(@StringRes stringResource: Int) =
        context?.getString(stringResource) ?: ""
}
