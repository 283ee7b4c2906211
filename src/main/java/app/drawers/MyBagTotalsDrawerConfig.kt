/*
 * Gives the totals drawer in the bag its settings, fixed once in init and returned as they are by
 * the getters. Unlike the edit-options configs, it can be dragged, it peeks, it starts shown and
 * it never takes full height. It pairs the factory's myBagTotals entry with the caller's
 * addFragment callback.
 */
package app.drawers

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resources.DimenIds
import app.resources.DimenResources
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
                              addFragment: (containerId: Int) -> Unit) : DrawerConfig {
    private val backgroundRes: Int
    private val fragmentAttrs: DrawerFragmentAttrs
    override fun isDraggable(): Boolean =
        true
    private val isPeekEnabled: Boolean
    private val maxHeight: Int
    private val maxWidth: Int
    private val defaultWidthPercent: Int
    private val isFullHeight: Boolean
    private val peekHeight: Int
    private val isHidden: Boolean
    init {
        // The drawer is neither full height nor hidden, and peeking is enabled; the edit-options
        // and remove-product configs start hidden instead.
        this.isFullHeight      = false
        this.isHidden          = false
        this.isPeekEnabled     = true
        this.peekHeight        = 0
        this.maxHeight         = 0
        // Width comes from the first-drawer percent resource rather than the shared dialog
        // percent, while defaultWidthPercent still uses the bag limit, as the edit-options drawers
        // do.
        this.maxWidth          = resolveWidthPx(context, DimenResources.first_drawer_width_percent)
        this.defaultWidthPercent = DimenResources.bag_drawers_limit
        this.backgroundRes    = DrawableResources.bg_my_bag_totals_drawer
        this.fragmentAttrs     = DrawerFragmentAttrs(DrawerFactory.myBagTotals(), addFragment)

    }

    override fun getBackgroundRes(): Int = backgroundRes
    override fun getFragmentAttrs(): DrawerFragmentAttrs = fragmentAttrs
    override fun isPeekEnabled(): Boolean = isPeekEnabled
    override fun getMaxHeight(): Int = maxHeight
    override fun getMaxWidth(): Int = maxWidth
    override fun getDefaultWidthPercent(): Int = defaultWidthPercent
    override fun isFullHeight(): Boolean = isFullHeight
    override fun getPeekHeight(): Int = peekHeight
    override fun isHidden(): Boolean = isHidden
}
