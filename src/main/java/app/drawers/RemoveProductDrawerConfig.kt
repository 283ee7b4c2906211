package app.drawers

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources
import drawer.config.DrawerConfig
import drawer.config.DrawerFactory
import drawer.config.DrawerFragmentAttrs

/**
 * Configuration for remove product dialog drawer inside of the MyBag tab
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
class RemoveProductDrawerConfig(context: Context, addFragment: (fragmentManager: FragmentManager?) -> Unit) : DrawerConfig {

    override val backgroundRes: Int
    override val shadowResId: Int
    override val defaultWidthPercent: Int
    /**
     * Users cannot drag this drawer.
     */
    override val isDraggable: Boolean
        get() = false
    override val maxHeight: Int
    override val maxWidth: Int
    override val isFullHeight: Boolean
    override val peekHeight: Int
    override val isHidden: Boolean
    override val fragmentAttrs: DrawerFragmentAttrs

    /**
     * The drawer starts hidden, with zero peek and maximum heights, and is full height only when
     * isCompact is true.
     */
    init {
        this.isFullHeight = isCompact()
        this.isHidden = true
        this.peekHeight = context.resources.getDimensionPixelOffset(DimenResources.zero_dimen)
        this.maxHeight = context.resources.getDimensionPixelOffset(DimenResources.zero_dimen)
        // Unlike the edit options drawers, the width comes from the phone dialog percentage.
        this.maxWidth = resolveWidthPx(context, DimenIds.phone_dialog_width_percent)
        // The default width percent is read as a zero dimension here, not taken from a DimenIds
        // constant.
        this.defaultWidthPercent = context.resources.getDimensionPixelOffset(DimenResources.zero_dimen)
        this.backgroundRes = DrawableResources.bg_remove_product_drawer
        // The shadow is reused from the edit options drawers.
        this.shadowResId = ColorResources.my_bag_edit_options_drawer_shadow_background
        this.fragmentAttrs = DrawerFragmentAttrs(DrawerFactory.removeProduct(), addFragment = addFragment)

    }
}
