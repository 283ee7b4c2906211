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
 * Configuration for drawer 2 inside of the MyBag tab
 * in case of a product with edit options
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
class BagEditOptionsDrawerSecondaryConfig(context: Context,
                                          addFragment: (fragmentManager: FragmentManager?) -> Unit) : DrawerConfig {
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
     * This matches BagEditOptionsDrawerConfig in every size, background and shadow. Only the
     * fragment differs, so it can stack as a second drawer with the same look.
     */
    init {
        this.isFullHeight = isCompact()
        this.isHidden = true
        this.peekHeight = context.resources.getDimensionPixelOffset(DimenResources.zero_dimen)
        this.maxHeight = context.resources.getDimensionPixelOffset(DimenResources.zero_dimen)
        this.maxWidth = resolveWidthPx(context, DimenIds.drawer_and_dialog_width_percent)
        this.defaultWidthPercent = DimenIds.bag_drawers_limit
        this.backgroundRes = DrawableResources.bg_edit_options_drawer
        this.shadowResId = ColorResources.my_bag_edit_options_drawer_shadow_background
        // The fragment comes from bagEditOptionsSecondary instead of bagEditOptions.
        this.fragmentAttrs = DrawerFragmentAttrs(DrawerFactory.bagEditOptionsSecondary(), addFragment = addFragment)
    }

}
