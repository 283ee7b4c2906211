package app.drawers

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resources.DimenIds
import app.resources.DrawableResources
import drawer.config.DrawerConfig
import drawer.config.DrawerFactory
import drawer.config.DrawerFragmentAttrs

/**
 * Configuration for drawer inside of the MyBag fragment
 * Displays MyBag Totals Drawer
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
class MyBagTotalsDrawerConfig(context: Context,
                              addFragment: (fragmentManager: FragmentManager?) -> Unit) : DrawerConfig {
    override val backgroundRes: Int
    override val fragmentAttrs: DrawerFragmentAttrs
    /**
     * This is the only drawer here that users can drag.
     */
    override val isDraggable: Boolean
        get() = true
    override val isPeekEnabled: Boolean
    override val maxHeight: Int
    override val maxWidth: Int
    override val defaultWidthPercent: Int
    override val isFullHeight: Boolean
    override val peekHeight: Int
    override val isHidden: Boolean


    /**
     * This drawer is visible from the start, with peeking enabled and never full height. Peek and
     * maximum heights are literal zeros, not resource values.
     */
    init {
        this.isFullHeight      = false
        this.isHidden          = false
        this.isPeekEnabled     = true
        this.peekHeight        = 0
        this.maxHeight         = 0
        // The width comes from the first drawer percentage, while the limit is shared with the
        // edit options drawers.
        this.maxWidth          = resolveWidthPx(context, DimenIds.first_drawer_width_percent)
        this.defaultWidthPercent = DimenIds.bag_drawers_limit
        this.backgroundRes    = DrawableResources.bg_my_bag_totals_drawer
        this.fragmentAttrs     = DrawerFragmentAttrs(DrawerFactory.myBagTotals(), addFragment)

    }
}
